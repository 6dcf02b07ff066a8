// Stand-in for a messenger client helper class (outside code, short name mi_2) whose static
// methods the commit calls: string joins (l, C, n), a layout factory (g), a stored-flag read (A),
// a text styler (x) and the lerp-style formula B. Rebuilt from the callers.
package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;

public class mi_2 {
    /** A LinearLayout with the given orientation (0 horizontal, 1 vertical). */
    public static LinearLayout g(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    /** prefix + value. */
    public static String l(String prefix, Object value) {
        return prefix + value;
    }

    /** first + second. */
    public static String C(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** A builder holding first + second. */
    public static StringBuilder n(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The stored flag prefix + id, or def. */
    public static boolean A(String prefix, long id, SharedPreferences preferences, boolean def) {
        return preferences.getBoolean(prefix + id, def);
    }

    /** a - (d - b) * c: e.g. keeps a focus point fixed while scaling (a = d = focus). */
    public static float B(float a, float b, float c, float d) {
        return a - (d - b) * c;
    }

    /** Sets the text colour of a theme key and the gravity. */
    public static void x(int colorKey, h6_2 resourcesProvider, boolean dark, TextView view, int gravity) {
        view.setTextColor(Theme.x0(resourcesProvider, colorKey, dark));
        view.setGravity(gravity);
    }
}
