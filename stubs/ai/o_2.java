// Stand-in for a messenger client view helper (outside code, short name ai.o_2): c(view, root, out)
// puts the view's bounds in the root's coordinates into out; false when root is not an ancestor.
package ai;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

public final class o_2 {
    public static boolean c(View view, View root, RectF out) {
        float x = 0;
        float y = 0;
        View v = view;
        while (v != root) {
            x += v.getX();
            y += v.getY();
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            v = (View) parent;
            x -= v.getScrollX();
            y -= v.getScrollY();
        }
        out.set(x, y, x + view.getWidth(), y + view.getHeight());
        return true;
    }
}
