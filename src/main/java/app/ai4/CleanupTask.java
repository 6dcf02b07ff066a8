/*
 * A Runnable whose kind selects one of two jobs. Kind 0 deletes a file tree through
 * ChatStore.deleteRecursive. Any other kind finishes an update: it clears UpdateManager's download
 * state, drops the saved failure flag and notifies listeners, then installs file through the
 * pending dialog's activity.
 */
package app.ai4;

import android.app.Activity;

import java.io.File;

import app.ai3.LuckgramSettings;

import app.core.DialogHolder;

import org.telegram.ui.ActionBar.AlertDialog;

import app.update.UpdateManager;

/** Kind 0 deletes a directory tree; other kinds reset the update state and install the file. */
public final class CleanupTask implements Runnable {
    public final int kind;

    public final File file;

    public CleanupTask(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ChatStore.deleteRecursive(file);
                return;
            default:
                {
                    // The dialog is read before the static field is cleared, because it is needed
                    // afterwards to dismiss it and to reach the activity.
                    DialogHolder prompt = UpdateManager.pendingDialog;
                    UpdateManager.downloading = false;
                    UpdateManager.pendingTask = null;
                    UpdateManager.pendingDialog = null;
                    UpdateManager.pendingProgress = -1;
                    LuckgramSettings.getPrefs().edit().remove("update_auto_failure").apply();
                    UpdateManager.notifyUpdateChanged();
                    // With no pending dialog there is no activity, so nothing is installed.
                    if (prompt != null) {
                        AlertDialog dialog = (AlertDialog) prompt.dialog;
                        // A failing dismiss is swallowed so the install still goes ahead.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {}
                        UpdateManager.installApk((Activity) prompt.activity, this.file);
                    }
                    return;
                }
        }
    }

}
