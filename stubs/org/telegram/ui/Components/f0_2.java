// Stand-in for a messenger client view with a long-press menu (short name f0_2, outside code).
// Y(view, provider, context) opens that menu; the stand-in has none and reports false.
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.h6_2;

public class f0_2 {
    public static boolean Y(f0_2 view, h6_2 resourcesProvider, Context context) {
        return false;
    }
}
