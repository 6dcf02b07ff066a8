// Stand-in for a messenger client screen with a two-step back (short name j8_2, outside
// code): while O, P or F are set, back resets them (t0, o0) instead of closing.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class j8_2 extends BaseFragment {
    public int O;
    public int P;
    public boolean F;

    public void t0() {
    }

    public void o0() {
    }
}
