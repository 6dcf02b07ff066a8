package app.backup;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

import java.io.File;

/** Exports two accounts to a file, signs them out, and restores them after one wrong password. */
@RunWith(RobolectricTestRunner.class)
public class BackupFragmentTest {
    @After
    public void signOut() {
        for (int i = 0; i < 3; i++) {
            UserConfig.getInstance(i).clientUserId = 0;
        }
    }

    @Test
    public void exportAndRestore() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        File file = File.createTempFile("two", ".lgbackup");
        run(activity, "login:1001:Alice;login:1002:Bob;tap:Luckgram features;tap:Account backup;tap:Export backup file;"
                + "type:secret123;tap:Repeat password;type:secret123;tap:Export;wait;tap:Save as…;pick:" + file);
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast());
        UserConfig.getInstance(0).clientUserId = UserConfig.getInstance(1).clientUserId = 0;

        run(activity, "tap:Restore from backup file;pick:" + file + ";type:wrongpass;tap:OK;wait;wait");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        run(activity, "wait;type:secret123;tap:OK;wait;wait;tap:Restore;wait");
        assertEquals("Restored 2 account(s)", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, UserConfig.getInstance(1).clientUserId);
        assertEquals(1002, UserConfig.getInstance(2).clientUserId);
    }

    private static void run(LaunchActivity activity, String steps) {
        for (String step : steps.split(";")) {
            AppDriver.perform(activity, step);
        }
    }
}
