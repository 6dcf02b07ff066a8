/*
 * Drives export and import of local account backups. A click on the export row opens the password
 * dialog, and a valid pair reaches exportBackup. It collects the logins and encrypts them on the
 * global queue, wipes their auth keys, then offers the two save choices back on the UI thread.
 * Picker results return through onActivityResultFragment, told apart by the two request codes: an
 * export result writes pendingBackupData to the chosen document, and an import result reads the
 * file and hands its bytes to the restore password prompt. In restoreMode the import picker opens
 * by itself on the first resume.
 */
package app.backup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import accounts.AccountUtils;
import app.ai3.AiErrorMessages;
import app.pro.ClickHandler;
import app.pro.ProStatusCache;
import app.util.ViewLayoutParams;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.mi_2;

/**
 * The account backup screen (hub entry "account_backup"): exports the logins of the signed-in
 * accounts as a password-encrypted file (BackupCodec) and restores accounts from such a file.
 * Cloud backup (Pro) is one row further. The export asks for a password twice, encrypts on the
 * global queue and offers "Save as…" (system file picker, result 8411) or "Save to Downloads"
 * (ClickHandler kind 2). The import opens the system file picker (result 8412) and asks for the
 * file's password (CloudBackupFragment.askRestorePassword).
 */
public final class BackupFragment extends t71 {
    /**
     * onActivityResultFragment compares the request code with these to tell an export save
     * location from a chosen import file.
     */
    public static final int REQUEST_EXPORT = 8411;
    public static final int REQUEST_IMPORT = 8412;

    /**
     * Ids of the three action rows; the branches below compare against them to choose export,
     * import or cloud backup.
     */
    private static final int ROW_EXPORT = 1;
    private static final int ROW_IMPORT = 2;
    private static final int ROW_CLOUD = 3;

    /** Account slot to restore into first; -1 means any free slot. */
    public final int preferredAccount;
    /** Opened to restore: the file picker opens at once. */
    public final boolean restoreMode;
    /** The encrypted file waiting for the "Save as…" location (REQUEST_EXPORT). */
    public byte[] pendingBackupData;
    /**
     * Limits the automatic picker to the first resume; without it, coming back from the picker
     * would resume the fragment again and open the picker once more.
     */
    private boolean restoreStarted;

    public BackupFragment(int preferredAccount, boolean restoreMode) {
        this.preferredAccount = preferredAccount;
        this.restoreMode = restoreMode;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restoreMode && !restoreStarted) {
            restoreStarted = true;
            openImportPicker();
        }
    }

    @Override
    public CharSequence V() {
        return AiErrorMessages.localize("账号备份", "Account backup");
    }

    @Override
    public void U(ArrayList items, q71 adapter) {
        items.add(c71.u(AiErrorMessages.localize("本地备份", "Backup file")));
        c71 export = c71.c(ROW_EXPORT, R.drawable.msg_archive, AiErrorMessages.localize("导出备份文件", "Export backup file"));
        export.q = true;
        items.add(export);
        items.add(c71.c(ROW_IMPORT, R.drawable.msg_download, AiErrorMessages.localize("从备份文件恢复", "Restore from backup file")));
        items.add(c71.D(AiErrorMessages.localize(
                "备份文件里只有登录信息和备注名，不包含消息、联系人或媒体。文件用你设置的密码加密。任何人拿到文件和密码就能登录你的账号。",
                "The file holds only the logins and the local names, no messages, contacts or media. It is encrypted with your password. Anyone with the file and the password can log in to your accounts.")));
        c71 cloud = c71.d(ROW_CLOUD, R.drawable.msg_settings_premium, AiErrorMessages.localize("云备份", "Cloud backup"), "Pro");
        items.add(cloud);
    }

    @Override
    public boolean X(c71 item, View view) {
        return false;
    }

    @Override
    public void W(c71 item, View view, float x) {
        if (item.d == ROW_EXPORT) {
            ArrayList<Integer> ids = AccountUtils.getVisibleAccountIds();
            // Export needs at least one visible account; with none, a toast explains why and no
            // dialog opens.
            if (ids.isEmpty()) {
                CloudBackupFragment.showToast(getParentActivity(), AiErrorMessages.localize("没有已登录的账号", "No account is logged in"));
                return;
            }
            showExportDialog(ids);
        } else if (item.d == ROW_IMPORT) {
            openImportPicker();
        } else if (item.d == ROW_CLOUD) {
            // Without an active Pro status only the limit dialog is shown, so the cloud screen
            // does not open.
            if (ProStatusCache.isProActive()) {
                presentFragment(new CloudBackupFragment());
            } else {
                AccountUtils.showLimitDialog(AiErrorMessages.localize(
                        "Pro 专享：把加密后的账号备份存到云端，换手机后登录任意一个账号即可恢复。",
                        "Pro: keep an encrypted account backup in the cloud and restore it on a new phone after logging in to any one account."), this);
            }
        }
    }

    /** Password twice; a valid pair encrypts the accounts and offers where to save the file. */
    public void showExportDialog(ArrayList<Integer> accountIds) {
        Activity activity = getParentActivity();
        if (activity == null) {
            return;
        }
        EditTextBoldCursor passwordField = CloudBackupFragment.createPasswordField(activity,
                AiErrorMessages.localize("密码（至少 8 位）", "Password (at least 8 characters)"), this);
        EditTextBoldCursor repeatField = CloudBackupFragment.createPasswordField(activity,
                AiErrorMessages.localize("再次输入密码", "Repeat password"), this);
        ViewGroup layout = mi_2.g(activity, 1);
        layout.addView(passwordField, ViewLayoutParams.linearParamsMargins(20, 6, 20, 6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(repeatField, ViewLayoutParams.linearParamsMargins(20, 6, 20, 6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, getResourceProvider());
        builder.a.Q = AiErrorMessages.localize("设置备份密码", "Set a backup password");
        builder.p(layout);
        builder.l(AiErrorMessages.localize("导出", "Export"), (dialog, which) -> {
            String password = passwordField.getText().toString();
            // Checks run in order: under 8 characters shakes the first field, a mismatch shakes
            // the second, and only a valid pair dismisses the dialog and starts the export.
            // Example: "abc1234" fails on length before the repeat is compared, while "abc12345"
            // typed twice passes.
            if (password.length() < 8) {
                AndroidUtilities.shakeView(passwordField);
                return;
            }
            if (!password.equals(repeatField.getText().toString())) {
                AndroidUtilities.shakeView(repeatField);
                return;
            }
            dialog.dismiss();
            exportBackup(accountIds, password);
        });
        builder.h(LocaleController.getString(R.string.Cancel), null);
        AlertDialog dialog = builder.a;
        dialog.g0 = false;
        // Kind 1 focuses the password field and opens the keyboard as soon as the dialog appears.
        dialog.setOnShowListener(new app.article.DialogShowListener(1, passwordField));
        showDialog(dialog);
    }

    private void exportBackup(ArrayList<Integer> accountIds, String password) {
        Activity activity = getParentActivity();
        // Shown before the background work starts and dismissed in the UI-thread step, on success
        // and on failure alike.
        AlertDialog progress = CloudBackupFragment.showProgressDialog(activity);
        Utilities.globalQueue.postRunnable(() -> {
            // Reading the logins and encrypting them run on the global queue, away from the UI
            // thread.
            ArrayList<BackupAccount> accounts = BackupFiles.collectAccounts(accountIds);
            byte[] data = null;
            try {
                data = BackupCodec.encryptBackup(password, accounts);
            } catch (Exception e) {
                FileLog.e(e);
            } finally {
                for (BackupAccount account : accounts) {
                    account.wipeAuthKey();
                }
            }
            final byte[] file = data;
            AndroidUtilities.runOnUIThread(() -> {
                CloudBackupFragment.dismissDialog(progress);
                // Null data means encryption threw; a fragment that has lost its activity is
                // treated the same way, and the toast uses the activity captured before the work
                // began.
                if (file == null || getParentActivity() == null) {
                    CloudBackupFragment.showToast(activity, AiErrorMessages.localize("导出失败", "Export failed"));
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity(), 0, getResourceProvider());
                builder.a.Q = AiErrorMessages.localize("保存备份文件", "Save the backup file");
                // The two options are paired with a ClickHandler of kind 2 that carries the
                // encrypted bytes and the activity.
                builder.f(new CharSequence[]{
                        AiErrorMessages.localize("另存为…", "Save as…"),
                        AiErrorMessages.localize("保存到下载目录", "Save to Downloads")
                }, new ClickHandler(this, file, getParentActivity(), 2));
                showDialog(builder.a);
            });
        });
    }

    public void openImportPicker() {
        // Starting the picker can throw when no app handles ACTION_OPEN_DOCUMENT; the error is
        // then logged and a toast is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is offered, so files of any reported type can be chosen.
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_IMPORT);
        } catch (Throwable t) {
            FileLog.e(t);
            CloudBackupFragment.showToast(getParentActivity(), AiErrorMessages.localize("无法打开文件选择器", "Couldn't open the file picker"));
        }
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        Activity activity = getParentActivity();
        if (requestCode == REQUEST_EXPORT) {
            // The pending bytes are taken and cleared before any check, so a cancelled or failed
            // save never leaves them for a later result.
            byte[] file = pendingBackupData;
            pendingBackupData = null;
            Uri uri = data == null ? null : data.getData();
            // A cancelled picker, a missing uri or a detached fragment ends here with no message.
            if (resultCode != Activity.RESULT_OK || file == null || uri == null || activity == null) {
                return;
            }
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                out.write(file);
                CloudBackupFragment.showToast(activity, AiErrorMessages.localize("备份已保存", "Backup saved"));
            } catch (Exception e) {
                FileLog.e(e);
                CloudBackupFragment.showToast(activity, AiErrorMessages.localize("导出失败", "Export failed"));
            }
        } else if (requestCode == REQUEST_IMPORT) {
            Uri uri = data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || uri == null || activity == null) {
                return;
            }
            // try-with-resources closes the input stream on every path, including a read error.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // Backup files are small (a few KB); anything over 1 MB is not one.
                while ((read = in.read(buffer)) != -1 && bytes.size() <= 1024 * 1024) {
                    bytes.write(buffer, 0, read);
                }
                // The bytes, possibly cut at the limit, go with preferredAccount to the password
                // prompt, which continues the restore.
                CloudBackupFragment.askRestorePassword(this, bytes.toByteArray(), preferredAccount);
            } catch (Exception e) {
                FileLog.e(e);
                CloudBackupFragment.showToast(activity, AiErrorMessages.localize("无法读取备份", "Couldn't read the backup"));
            }
        }
    }
}
