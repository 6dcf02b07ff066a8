// Stand-in for the messenger client's VideoTimelineView (outside code, short name f91): a trim bar
// over a video's length with a left and a right handle (fractions 0..1). Dragging a handle tells
// the delegate; the selection keeps between the minimum and maximum length.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds a trim selection as fractions 0..1 of the view width. Touch-down picks the nearer handle,
 * and a tie goes to the left one (0). Each move clamps the dragged handle and pushes the other so
 * the span stays within minProgressDiff and maxProgressDiff. For example, with left 0.2, right 0.9
 * and max 0.5, dragging right to 0.9 moves left to 0.4. This stub draws plain rectangles and shows
 * no video frames.
 */
public class f91 extends View {

    public interface Delegate {
        void onLeftProgressChanged(float progress);

        void onRightProgressChanged(float progress);

        void didStartDragging(int type);

        void didStopDragging(int type);
    }

    public String videoPath;
    public float leftProgress;
    public float rightProgress = 1f;
    public float maxProgressDiff = 1f;
    public float minProgressDiff;
    public Delegate delegate;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragging = -1;

    public f91(Context context) {
        super(context);
    }

    /** setVideoPath with the initial selection. */
    public void e(String path, int unused, float left, float right, int unused2) {
        videoPath = path;
        leftProgress = left;
        rightProgress = right;
        invalidate();
    }

    public void setMaxProgressDiff(float value) {
        maxProgressDiff = value;
        if (rightProgress - leftProgress > maxProgressDiff) {
            rightProgress = leftProgress + maxProgressDiff;
            invalidate();
        }
    }

    public void setMinProgressDiff(float value) {
        minProgressDiff = value;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** destroy: drops the frame cache (the stand-in keeps none). */
    public void a() {
        videoPath = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - leftProgress) <= Math.abs(x - rightProgress) ? 0 : 1;
                if (delegate != null) {
                    delegate.didStartDragging(dragging);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    leftProgress = Math.max(0f, Math.min(x, rightProgress - minProgressDiff));
                    if (rightProgress - leftProgress > maxProgressDiff) {
                        rightProgress = leftProgress + maxProgressDiff;
                    }
                    if (delegate != null) {
                        delegate.onLeftProgressChanged(leftProgress);
                    }
                } else if (dragging == 1) {
                    rightProgress = Math.min(1f, Math.max(x, leftProgress + minProgressDiff));
                    if (rightProgress - leftProgress > maxProgressDiff) {
                        leftProgress = rightProgress - maxProgressDiff;
                    }
                    if (delegate != null) {
                        delegate.onRightProgressChanged(rightProgress);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (delegate != null && dragging >= 0) {
                    delegate.didStopDragging(dragging);
                }
                dragging = -1;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(0xffffffff);
        canvas.drawRect(leftProgress * w, 0, rightProgress * w, h, paint);
        paint.setColor(0xff333333);
        canvas.drawRect(leftProgress * w + 8, 8, rightProgress * w - 8, h - 8, paint);
    }
}
