// Stand-in for the messenger client's AlertDialog.OnButtonClickListener (outside code, short name
// d2_2): l(dialog, which) with which = -1 positive, -2 negative, -3 neutral.
package org.telegram.ui.ActionBar;

public interface d2_2 {
    void l(AlertDialog dialog, int which);
}
