/*
 * Creates a ResultListener for a given DeleteDialogBuilder.
 */
package app.listener;

import app.dialog.DeleteDialogBuilder;

public interface ListenerProvider {
    ResultListener createListener(DeleteDialogBuilder listener);
}
