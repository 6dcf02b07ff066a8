// Stand-in for a messenger client list screen with a selection mode (short name c7_2, outside
// code): Y the pending selection, N the select-all toggle; m0 and f0 are its menu actions.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class c7_2 extends BaseFragment {
    public final SelectMode selection = new SelectMode();
    public app.selection.SelectionController Y;
    public z6_2 N;

    public static SelectMode Z(c7_2 fragment) {
        return fragment.selection;
    }

    public void m0() {
    }

    public static void f0(c7_2 fragment, boolean all) {
    }
}
