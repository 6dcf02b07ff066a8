// Stand-in for a messenger client screen opened with a Bundle (short name sa_2, outside code):
// Y then Z save it.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class sa_2 extends BaseFragment {
    public sa_2(android.os.Bundle args) {
        super(args);
    }

    public static void Y(sa_2 fragment) {
    }

    public static void Z(sa_2 fragment) {
    }
}
