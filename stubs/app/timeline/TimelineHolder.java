// Stand-in for a timeline holder of the messenger client (outside code, renamed in the commit).
// The commit also uses it, as kind 2, for the gestures of the image translation screen's zoomable
// image: a drag pans the zoomed image (offsetX/offsetY, kept in bounds by the view's clampPan).
// The view is a fork class compiled after the stand-ins, so its fields are reached by name.
package app.timeline;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TimelineHolder extends GestureDetector.SimpleOnGestureListener {
    public Object timeline;
    public final int kind;
    public final Object target;

    public TimelineHolder() {
        this(0, null);
    }

    public TimelineHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return kind == 2;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind != 2 || !(target instanceof View)) {
            return false;
        }
        try {
            Class<?> type = target.getClass();
            java.lang.reflect.Field x = type.getField("offsetX");
            java.lang.reflect.Field y = type.getField("offsetY");
            x.setFloat(target, x.getFloat(target) - distanceX);
            y.setFloat(target, y.getFloat(target) - distanceY);
            type.getMethod("clampPan", type).invoke(null, target);
            ((View) target).invalidate();
            return true;
        } catch (ReflectiveOperationException ex) {
            return false;
        }
    }
}
