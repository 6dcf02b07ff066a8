// Stand-in for a messenger client text-editing screen (short name ca, outside code): a is its
// field; U saves it.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class ca extends BaseFragment {
    public android.widget.EditText a;

    public static void U(ca fragment) {
    }
}
