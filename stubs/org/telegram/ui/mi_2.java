// Stand-in for the messenger client's outlined string-concatenation helpers (outside code, short
// name mi_2): each joins its arguments in order.
package org.telegram.ui;

public final class mi_2 {
    private mi_2() {
    }

    public static String C(String a, String b) {
        return a + b;
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static StringBuilder n(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /** prefs.getBoolean(prefix + id, def). */
    public static boolean A(String prefix, long id, android.content.SharedPreferences prefs, boolean def) {
        return prefs.getBoolean(prefix + id, def);
    }

    /** Text colour from the theme key (bold flag unused here) and the gravity of a TextView. */
    public static void x(int colorKey, org.telegram.ui.ActionBar.h6_2 resourcesProvider, boolean bold, android.widget.TextView view, int gravity) {
        view.setTextColor(org.telegram.ui.ActionBar.Theme.x0(resourcesProvider, colorKey, false));
        view.setGravity(gravity);
    }

    /** A LinearLayout with the given orientation. */
    public static android.widget.LinearLayout g(android.content.Context context, int orientation) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }
}
