// Stand-in for a messenger client screen with a selection mode (short name l9_2, outside code):
// while selecting, back leaves the mode (k0) instead of closing; p0 switches a view option.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class l9_2 extends BaseFragment {
    public final SelectMode selection = new SelectMode();

    public static SelectMode Z(l9_2 fragment) {
        return fragment.selection;
    }

    public void k0(boolean animated) {
        selection.selecting = false;
    }

    public void p0(boolean value) {
    }
}
