/*
 * Single touch listener class whose behavior is chosen by mode, with its three object fields cast
 * to different types per mode. Mode 0 hit-tests a tap against the blocks of an OcrResult. It marks
 * the hit on a BlockOverlayView and selects the matching text in the OcrResultSheet's TextView.
 * Any other mode forwards the event to a TouchTracker, together with a TouchForwardingView's touch
 * state and a TouchRegion.
 */
package app.ocr;

import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

import org.telegram.ui.Components.TouchForwardingView;
import org.telegram.ui.Components.TouchRegion;
import org.telegram.ui.Components.TouchTracker;

public final class OcrTouchListener implements View.OnTouchListener {


    public final int mode;


    /**
     * Despite its KeyEvent.Callback type, this holds the OcrResultSheet in mode 0 and the
     * TouchForwardingView otherwise. data and extra are likewise cast per mode.
     */
    public final KeyEvent.Callback view;

    public final Object data;
    public final Object extra;


    public OcrTouchListener(

            KeyEvent.Callback view,

            Object data,
            Object extra,

            int mode

    ) {

        this.mode = mode;

        this.view = view;

        this.data = data;
        this.extra = extra;

    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        switch (mode) {

            case 0: {

                OcrResultSheet sheet = (OcrResultSheet) this.view;
                OcrResult result = (OcrResult) data;
                BlockOverlayView overlay = (BlockOverlayView) extra;

                // Only a finger lift acts, but every event in mode 0 returns true, so the gesture
                // is consumed even when nothing is hit.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Touch coordinates become fractions of the view so they compare with
                    // BoundingBox fractions; a tap at (150, 60) on a 300x120 view gives (0.5,
                    // 0.5). On a zero-sized view the values become infinite or NaN, every
                    // comparison fails, and no block is hit.
                    float x = event.getX() / view.getWidth();
                    float y = event.getY() / view.getHeight();

                    // find the first block whose box contains the touch point
                    Iterator iterator = result.blocks.iterator();
                    TextBlock hit;

                    // Box edges are inclusive. Blocks without a box are skipped, and reaching the
                    // end of the list leaves hit null.
                    while (true) {

                        if (!iterator.hasNext()) {
                            hit = null;
                            break;
                        }

                        hit = (TextBlock) iterator.next();
                        BoundingBox box = hit.box;

                        if (box == null)
                            continue;

                        if (!(x >= box.left) || !(x <= box.left + box.width))
                            continue;

                        if (y >= box.top && y <= box.top + box.height)
                            break;

                    }

                    // A null hit clears the overlay's selection.
                    overlay.selected = hit;
                    overlay.invalidate();

                    TextView textView = sheet.textView;
                    CharSequence text = textView.getText();

                    if (hit != null) {

                        String blockText = hit.text;

                        if (!(text instanceof Spannable))
                            return true;

                        // Only the first occurrence of the block text is selected, so text that
                        // also appears earlier selects that earlier copy. Non-Spannable text, or
                        // text that is not found, leaves the selection unchanged.
                        int start = text.toString().indexOf(blockText);

                        if (start < 0)
                            return true;

                        Selection.setSelection((Spannable) text, start, blockText.length() + start);
                        textView.requestFocus();

                    }

                    return true;

                }

                return true;

            }

            default:

                // Whether the event is consumed is left to the tracker.
                return ((TouchTracker)data).handleTouch(
                        ((TouchForwardingView)this.view).touchState,
                        (TouchRegion) extra,
                        event
                );

        }

    }

}
