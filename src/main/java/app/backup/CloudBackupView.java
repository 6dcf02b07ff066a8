package app.backup;

import app.ai3.LuckgramAiError;

/**
 * The cloud backup screen as its request callbacks see it (CloudBackupFragment). The callbacks
 * are merged classes shared with other screens, so they reach the screen through this small type.
 */
public interface CloudBackupView {
    /** The cloud backup state arrived: a backup (info) or none (null). */
    void onCloudState(BackupInfo info);

    /** Loading the cloud backup state failed. */
    void onCloudStateError(LuckgramAiError error);

    /** The cloud backup file for a restore arrived (null: none) or failed (error). */
    void onCloudFile(Object loadingDialog, byte[] data, LuckgramAiError error);

    /** An upload ended (error null: success). */
    void onUploadDone(Object progressDialog, boolean rememberPassword, String password, LuckgramAiError error);
}
