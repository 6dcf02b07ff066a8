package app.backup;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import java.util.ArrayList;

import accounts.AccountUtils;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;

/**
 * File helpers of the local backup.
 */
public abstract class BackupFiles {

    /** Whether the user is signed in in any account slot. */
    public static boolean isActiveUserId(long userId) {
        if (userId == 0) {
            return false;
        }
        for (int i = 0; i < UserConfig.MAX_ACCOUNT_COUNT; i++) {
            UserConfig config = UserConfig.getInstance(i);
            if (config.isClientActivated() && config.getClientUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /** File name of a new backup, e.g. "luckgram-backup-20261216-1152.lgbackup". */
    public static String backupFileName() {
        return "luckgram-backup-" + new SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(new Date()) + ".lgbackup";
    }

    /**
     * Writes the backup into the Downloads folder (the app's own one when the shared one can't be
     * written). Returns false when nothing could be written.
     */
    public static boolean exportToFile(Context context, byte[] data) {
        if (context == null || data == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), "backups");
        }
        dir.mkdirs();
        File file = new File(dir, backupFileName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (Exception e) {
            FileLog.e(e);
            return false;
        }
    }

    /**
     * The logins of the given signed-in account slots, with the name shown for each (alias or
     * user name). Slots that are not signed in are skipped.
     */
    public static ArrayList<BackupAccount> collectAccounts(ArrayList<Integer> accountIds) {
        ArrayList<BackupAccount> accounts = new ArrayList<>();
        for (Integer slot : accountIds) {
            UserConfig config = UserConfig.getInstance(slot);
            if (!config.isClientActivated()) {
                continue;
            }
            Object[] login = ConnectionsManager.native_luckgramExportAuth(slot);
            accounts.add(new BackupAccount(config.getClientUserId(), (Integer) login[0], (byte[]) login[1],
                    (Long) login[2], AccountUtils.getAccountDisplayName(slot)));
        }
        return accounts;
    }
}
