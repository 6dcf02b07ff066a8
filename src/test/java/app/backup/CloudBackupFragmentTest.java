/*
 * Sets up a Pro state and a linked mock backend, then backs up two accounts to the cloud, restores
 * from the backup and deletes it. The test reads the MockBackend reached through the AI client's
 * mock, so its fields show what the screen sent. reset returns the Pro cache to an empty,
 * non-refreshing state and signs out ids 2001 and 2002.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ai3.AiClient;
import app.discover.MockBackend;
import app.pro.ProStatus;
import app.pro.ProStatusCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import java.util.ArrayList;

/** Cloud backup with Pro set by the test: upload two accounts, restore, delete. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupFragmentTest {
    @After
    public void reset() {
        ProStatusCache.getInstance().state = ProStatus.empty();
        ProStatusCache.getInstance().refreshing = false;
        for (int i = 0; i < UserConfig.MAX_ACCOUNT_COUNT; i++) {
            // Only the two test ids, 2001 and 2002, are cleared; other slots keep their users.
            if (UserConfig.getInstance(i).clientUserId >= 2001 && UserConfig.getInstance(i).clientUserId <= 2002) {
                UserConfig.getInstance(i).clientUserId = 0;
            }
        }
    }

    @Test
    public void uploadRestoreDelete() {
        // The Pro cache is marked refreshing and given a Pro state before the app starts, and
        // reset undoes both.
        ProStatusCache.getInstance().refreshing = true;
        // A ProStatus with true as its first argument lets the Pro community screen open Cloud
        // backup.
        ProStatusCache.getInstance().state = new ProStatus(true, 0, 0, 0, 0, new ArrayList<>(), 50, 500, 0);
        MockBackend server = AiClient.getInstance().mockClient.routeHandler;
        // The mock backend is marked linked before the app starts.
        server.linked = true;
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "login:2001:Carol;login:2002:Dave;tap:Luckgram features;tap:Pro community;wait;tap:Cloud backup;wait;"
                + "tap:Back up to cloud;type:secret123;tap:Repeat password;type:secret123;tap:Back up to cloud;wait;wait");
        assertEquals("Backed up to the cloud", ShadowToast.getTextOfLatestToast());
        // At least two accounts must reach the server, matching the two logins.
        assertTrue(server.backupData != null && server.backupAccountCount >= 2);

        RunSteps.perform(activity, "tap:Restore from cloud;wait;type:secret123;tap:OK;wait;wait");
        // Restore lists each backed-up account; one that is still signed in is marked Already
        // logged in.
        assertTrue(AppDriver.texts(activity).contains("Carol · 2001 · Already logged in"));
        RunSteps.perform(activity, "back;tap:Delete cloud backup;tap:Delete;wait");
        // Delete clears the server's stored backup to null.
        assertNull(server.backupData);
    }
}
