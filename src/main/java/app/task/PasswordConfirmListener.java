package app.task;

import android.app.Activity;

import java.util.ArrayList;

import app.ai3.AiErrorMessages;
import app.backup.AccountRestoreFragment;
import app.backup.BackupAccount;
import app.backup.BackupCodec;
import app.backup.CloudBackupFragment;
import app.backup.WrongPasswordException;
import common.BackupException;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * OK button of a password dialog; kind picks it. Kind 6: the backup password. A password under
 * 8 characters shakes the field and keeps the dialog. Otherwise the backup is decrypted on the
 * global queue; its accounts open in AccountRestoreFragment, a wrong password or a damaged file
 * is reported.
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
        dialog.dismiss();
        field.setText("");
        AlertDialog progress = CloudBackupFragment.showProgressDialog(activity);
        Utilities.globalQueue.postRunnable(() -> {
            ArrayList<BackupAccount> accounts = null;
            String failure = null;
            try {
                accounts = BackupCodec.decryptBackup(password, data);
            } catch (WrongPasswordException e) {
                failure = AiErrorMessages.localize("密码错误", "Wrong password");
            } catch (BackupException e) {
                failure = AiErrorMessages.localize("备份文件已损坏或无法识别", "The backup file is damaged or not a backup");
            } catch (Exception e) {
                FileLog.e(e);
                failure = AiErrorMessages.localize("无法读取备份", "Couldn't read the backup");
            }
            final ArrayList<BackupAccount> result = accounts;
            final String error = failure;
            AndroidUtilities.runOnUIThread(() -> {
                CloudBackupFragment.dismissDialog(progress);
                if (result == null) {
                    CloudBackupFragment.showToast(activity, error);
                    return;
                }
                if (result.isEmpty()) {
                    CloudBackupFragment.showToast(activity, AiErrorMessages.localize("备份里没有账号", "The backup holds no accounts"));
                    return;
                }
                fragment.presentFragment(new AccountRestoreFragment(account, result));
            });
        });
    }
}
