package app.request;

import org.telegram.ui.ActionBar.AlertDialog;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.backup.BackupInfo;
import app.backup.CloudBackupFragment;

/**
 * Answer callback; kind picks the job. Kind 18: the reload of the cloud backup state behind a
 * progress dialog (first: CloudBackupFragment, second: the dialog). The status line shows the
 * backup, "no backup" or the error text.
 */
public final class ResultCallback implements AiResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 18: {
                CloudBackupFragment.dismissDialog((AlertDialog) second);
                ((CloudBackupFragment) first).onCloudState((BackupInfo) result);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 18: {
                CloudBackupFragment.dismissDialog((AlertDialog) second);
                ((CloudBackupFragment) first).onCloudStateError(error);
                return;
            }
            default:
                return;
        }
    }
}
