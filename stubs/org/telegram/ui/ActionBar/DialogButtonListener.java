// Stand-in for the messenger client's alert button listener under the name the commit uses with
// onButtonClick (outside code): the same listener as d2_2.
package org.telegram.ui.ActionBar;

public interface DialogButtonListener extends d2_2 {
    void onButtonClick(AlertDialog dialog, int which);

    @Override
    default void l(AlertDialog dialog, int which) {
        onButtonClick(dialog, which);
    }
}
