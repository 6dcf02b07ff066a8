// Stand-in for the messenger client's alert button listener under the name the commit gives it
// with onDialogButtonClick (outside code, ActionBarCallback): the same listener as d2_2.
package org.telegram.ui.ActionBar;

public interface ActionBarCallback extends d2_2 {
    void onDialogButtonClick(AlertDialog dialog, int which);

    @Override
    default void l(AlertDialog dialog, int which) {
        onDialogButtonClick(dialog, which);
    }
}
