/*
 * Pans the edit dialog's preview by the movement of the centroid of all touching fingers, after
 * passing every event to the scale detector so pinch and pan work together. The last centroid and
 * pointer count persist between events, and a change in finger count only resets them.
 */
package app.zendevex;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class PanTouchListener implements View.OnTouchListener {
    public final ZendeVexEditDialog dialog;
    public final ScaleGestureDetector detector;
    public float lastX, lastY;
    public int lastPointerCount;

    public PanTouchListener(ZendeVexEditDialog dialog, ScaleGestureDetector detector) {
        this.dialog = dialog;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ZendeVexEditDialog d = dialog;
        // While a conversion runs, touches are consumed and ignored, so the crop cannot change
        // during a convert.
        if (d.converter != null) return true;

        detector.onTouchEvent(event);

        int count = event.getPointerCount();
        float sx = 0, sy = 0;
        for (int i = 0; i < count; i++) {
            sx += event.getX(i);
            sy += event.getY(i);
        }
        sx /= count;
        sy /= count;

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = sx; lastY = sy; lastPointerCount = count;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting finger is still counted in this event, so -1 forces the next move to
                // take a fresh baseline; with fingers at x=100 and x=200, lifting one would
                // otherwise jump the pan by 50.
                lastX = sx; lastY = sy; lastPointerCount = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A changed finger count only resets the baseline, so adding a finger never jumps
                // the image.
                if (count != lastPointerCount) {
                    lastX = sx; lastY = sy; lastPointerCount = count;
                } else {
                    d.translateX += sx - lastX;
                    d.translateY += sy - lastY;
                    lastX = sx; lastY = sy;
                    d.updateTransform();
                }
                break;
            default:
                if (count != lastPointerCount) {
                    lastX = sx; lastY = sy; lastPointerCount = count;
                }
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }
}
