/*
 * Checks the text recognition sheet opened from a photo. Recognized blocks appear as boxes over
 * the image, and a tap on a box selects its text. Copy All puts the text on the clipboard, and
 * Translate sends it to the mock AI. An image with no text offers AI recognition instead. overlay
 * searches the dialog's view tree for the box view.
 */
package app.ocr;

import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import static org.telegram.ui.RunSteps.run;
import static org.telegram.ui.RunSteps.waitFor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrResultSheetTest {
    /**
     * Depth-first search: it returns the view if it is the overlay, null for any other leaf, and
     * otherwise the first match among the children in order.
     */
    private static BlockOverlayView overlay(android.view.View view) {
        if (view instanceof BlockOverlayView || !(view instanceof android.view.ViewGroup)) {
            return view instanceof BlockOverlayView ? (BlockOverlayView) view : null;
        }
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            BlockOverlayView found = overlay(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void recognizesSelectsCopiesAndTranslates() throws Exception {
        // The text after the chat id, split at "|", gives the photo's lines; the clipboard check
        // below looks for the second line.
        LaunchActivity activity = run("photo:103:Hello world|Open the door;tap:Chat 103;tap:[Photo];tap:Recognize Text");
        waitFor(activity, "Copy All");
        // A tap on a box selects its text.
        OcrResultSheet sheet = (OcrResultSheet) AppDriver.topDialog();
        BlockOverlayView overlay = overlay(sheet.getWindow().getDecorView());
        TextBlock block = (TextBlock) overlay.result.blocks.get(0);
        // Box fields are fractions of the image, so they are scaled by the overlay's size to reach
        // the centre in pixels. For example, left 0.1 and width 0.4 on a 500 px wide view give x =
        // (0.1 + 0.2) × 500 = 150.
        float x = (block.box.left + block.box.width / 2) * overlay.getWidth(), y = (block.box.top + block.box.height / 2) * overlay.getHeight();
        // Only an up event is sent, so the overlay must select on ACTION_UP alone.
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(overlay.selected == block && sheet.textView.getSelectionEnd() > sheet.textView.getSelectionStart());
        AppDriver.perform(activity, "tap:Copy All");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Open the door"));
        AppDriver.perform(activity, "tap:Translate");
        AppDriver.perform(activity, "tap:French");
        // The mock AI answers with a fixed text naming the translate task.
        waitFor(activity, "Mock reply: got 1 message(s), task = translate.");
    }

    @Test
    public void blankImageOffersAiRecognition() throws Exception {
        // Nothing after the colon gives a photo with no text, so local recognition finds nothing.
        LaunchActivity activity = run("photo:104:;tap:Chat 104;tap:[Photo];tap:Recognize Text");
        waitFor(activity, "Recognize with Luckgram AI");
        AppDriver.perform(activity, "tap:Recognize with Luckgram AI");
        waitFor(activity, "Recognized by Luckgram AI");
    }
}
