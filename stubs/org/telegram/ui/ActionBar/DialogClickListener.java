// Stand-in for the messenger client's alert button listener under the name the commit uses with
// onClick (outside code): the same listener as d2_2.
package org.telegram.ui.ActionBar;

public interface DialogClickListener extends d2_2 {
    void onClick(AlertDialog dialog, int which);

    @Override
    default void l(AlertDialog dialog, int which) {
        onClick(dialog, which);
    }
}
