/*
 * Runs the account backup screen end to end on account ids 1001 and 1002. It covers a
 * password-protected file export, a restore after sign-out that first rejects a wrong password,
 * and a second export to the Downloads directory. signOut clears those two ids from every account
 * slot, both in the middle of the test and after it.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import java.io.File;

/** Exports two accounts to a file, signs them out, and restores them after one wrong password. */
@RunWith(RobolectricTestRunner.class)
public class BackupFragmentTest {
    @After
    public void signOut() {
        for (int i = 0; i < UserConfig.MAX_ACCOUNT_COUNT; i++) {
            UserConfig config = UserConfig.getInstance(i);
            // Only slots holding the two test ids are zeroed; other slots are left alone.
            if (config.clientUserId == 1001 || config.clientUserId == 1002) {
                config.clientUserId = 0;
            }
        }
    }

    @Test
    public void exportAndRestore() throws Exception {
        LaunchActivity activity = AppDriver.start();
        // A temp file with the .lgbackup suffix is the target that the pick step supplies to the
        // save picker.
        File file = File.createTempFile("two", ".lgbackup");
        // Both password fields hold the same value before Export runs.
        RunSteps.perform(activity, "login:1001:Alice;login:1002:Bob;tap:Luckgram features;tap:Account backup;tap:Export backup file;"
                + "type:secret123;tap:Repeat password;type:secret123;tap:Export;wait;tap:Save as…;pick:" + file);
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast());
        // Calling the After method directly clears both accounts so that the restore has something
        // to bring back.
        signOut();

        // Two waits let the decrypt attempt finish and its toast appear.
        RunSteps.perform(activity, "tap:Restore from backup file;pick:" + file + ";type:wrongpass;tap:OK;wait;wait");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // The leading wait, then the right password, retries the restore; Restore confirms the
        // recovered accounts.
        RunSteps.perform(activity, "wait;type:secret123;tap:OK;wait;wait;tap:Restore;wait");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Restored 2 account(s)"));
        // Both user ids must be active again in some account slot.
        assertTrue(BackupFiles.isActiveUserId(1001) && BackupFiles.isActiveUserId(1002));

        RunSteps.perform(activity, "tap:Export backup file;type:secret123;tap:Repeat password;type:secret123;tap:Export;wait;tap:Save to Downloads");
        // Downloads holds exactly one file, the new backup.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list().length);
    }
}
