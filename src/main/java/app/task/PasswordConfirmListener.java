package app.task;

import android.app.Activity;
import android.os.SystemClock;

import java.util.ArrayList;

import app.ai3.AiErrorMessages;
import app.article.SearchBackupRunnable;
import app.backup.BackupAccount;
import app.backup.BackupCodec;
import app.backup.CloudBackupFragment;
import app.backup.WrongPasswordException;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * OK button of a password dialog; kind picks it. Kind 6: the backup password. A password under
 * 8 characters, or one tried again too soon after a wrong one, keeps the dialog. Otherwise the
 * backup is decrypted on the global queue and SearchBackupRunnable takes the result.
 */
public final class PasswordConfirmListener implements d2_2 {
    public final EditTextBoldCursor field;
    public final Activity activity;
    public final BaseFragment fragment;
    public final byte[] data;
    public final int account;
    public final int kind;

    public PasswordConfirmListener(EditTextBoldCursor field, Activity activity, BaseFragment fragment, byte[] data, int account, int kind) {
        this.field = field;
        this.activity = activity;
        this.fragment = fragment;
        this.data = data;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        String password = field.getText().toString();
        if (password.length() < 8) {
            AndroidUtilities.shakeView(field);
            return;
        }
        // Back-off after wrong passwords (set by SearchBackupRunnable): too early keeps the dialog.
        long wait = CloudBackupFragment.lastRequestTime - SystemClock.elapsedRealtime();
        if (wait > 0) {
            CloudBackupFragment.showToast(activity, AiErrorMessages.localize("请 " + (wait / 1000 + 1) + " 秒后再试", "Try again in " + (wait / 1000 + 1) + " s"));
            return;
        }
        dialog.dismiss();
        field.setText("");
        AlertDialog progress = CloudBackupFragment.showProgressDialog(activity);
        Utilities.globalQueue.postRunnable(() -> {
            ArrayList<BackupAccount> accounts = null;
            // 0: decrypted, 1: wrong password, 2: damaged or not a backup (SearchBackupRunnable).
            int result = 0;
            try {
                accounts = BackupCodec.decryptBackup(password, data);
            } catch (WrongPasswordException e) {
                result = 1;
            } catch (Exception e) {
                FileLog.e(e);
                result = 2;
            }
            AndroidUtilities.runOnUIThread(new SearchBackupRunnable(progress, result, fragment, data, account, accounts, 4));
        });
    }
}
