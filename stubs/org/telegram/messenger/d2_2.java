// Stand-in for a messenger client bulletin helper (outside code, short name d2_2 in
// org.telegram.messenger): q(resId, factory, extra) shows the string resId as an error bulletin
// through the given bulletin factory.
package org.telegram.messenger;

import org.telegram.ui.Components.BulletinFactory;

public final class d2_2 {
    private d2_2() {
    }

    public static void q(int resId, BulletinFactory factory, Object extra) {
        if (factory != null) {
            factory.t(LocaleController.getString(resId), null).j();
        }
    }

    /** A scroll offset moved down by the given extra (pixels) plus dp. */
    public static int y(float dp, int extra, int offset) {
        return offset + extra + AndroidUtilities.dp(dp);
    }

    /** Whether text contains query right after prefix (a word-start match: v(" ", q, name)). */
    public static boolean v(String prefix, String query, String text) {
        return text != null && text.contains(prefix + query);
    }
}
