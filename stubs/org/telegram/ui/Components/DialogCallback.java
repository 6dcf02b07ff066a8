// Stand-in for the messenger client's DialogCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public interface DialogCallback extends org.telegram.ui.ActionBar.d2_2 {
    void onDialogButtonClick(org.telegram.ui.ActionBar.AlertDialog dialog, int which);

    @Override
    default void l(org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
        onDialogButtonClick(dialog, which);
    }
}
