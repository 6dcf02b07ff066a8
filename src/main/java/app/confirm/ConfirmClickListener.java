/*
 * Only kind 22 acts, and any other kind returns at once. It shows a progress dialog and sends the
 * delete request through the shared AiClient. Either outcome posts back to the UI thread, closes
 * that dialog and then updates the fragment.
 */
package app.confirm;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.backup.CloudBackupFragment;
import org.telegram.messenger.AndroidUtilities;

/**
 * Confirm button of a dialog; kind picks the action. Kind 22: deletes the cloud backup
 * (DELETE /v1/backup) behind a progress dialog, then reloads the backup state.
 */
public final class ConfirmClickListener implements d2_2 {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        switch (kind) {
            case 22: {
                CloudBackupFragment fragment = (CloudBackupFragment) target;
                // Created before the request so that both callbacks, which capture it, can dismiss
                // it however the request ends.
                AlertDialog progress = CloudBackupFragment.showProgressDialog(fragment.getParentActivity());
                AiClient.getInstance().runInBackground("DELETE", "/v1/backup", null, new AiResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        // Posted to the UI thread because the fragment's fields and its list are
                        // changed here.
                        AndroidUtilities.runOnUIThread(() -> {
                            CloudBackupFragment.dismissDialog(progress);
                            CloudBackupFragment.showToast(fragment.getParentActivity(), AiErrorMessages.localize("云备份已删除", "Cloud backup deleted"));
                            // lastBackup and cloudState are updated before notifyListChanged so
                            // the rebuilt list reflects the deletion.
                            fragment.lastBackup = null;
                            fragment.cloudState = 1;
                            fragment.notifyListChanged();
                        });
                    }

                    @Override
                    public void onError2(LuckgramAiError error) {
                        AndroidUtilities.runOnUIThread(() -> {
                            CloudBackupFragment.dismissDialog(progress);
                            // On failure the fragment's backup state is left as it was; only the
                            // dialog closes and the error is shown.
                            CloudBackupFragment.showError(fragment, error);
                        });
                    }
                });
                return;
            }
            default:
                return;
        }
    }
}
