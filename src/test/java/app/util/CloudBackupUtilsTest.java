/*
 * Puts a Pro state straight into ProStatusCache, turns on weekly cloud backup with a password, and
 * checks the scheduled run against MockBackend's backupData. backupData is cleared after the
 * first, manual backup, so any later value must come from the scheduled run. The reset after each
 * test restores the cache to ProStatus.empty() because the test writes into the instance directly.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.ai3.AiClient;
import app.discover.MockBackend;
import app.pro.ProStatus;
import app.pro.ProStatusCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import java.util.ArrayList;

/**
 * Weekly cloud backup (Pro set by the test): on with the remembered password, runs a week later.
 * Its clock (System.currentTimeMillis) is made the device's, which "away" moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.util")
public class CloudBackupUtilsTest {
    @After
    public void reset() {
        ProStatusCache.getInstance().state = ProStatus.empty();
        ProStatusCache.getInstance().refreshing = false;
    }

    @Test
    public void weeklyBackupRunsAWeekAfterTurningOn() {
        // Both cache fields are written before AppDriver.start, so the app sees Pro status from
        // launch.
        ProStatusCache.getInstance().refreshing = true;
        ProStatusCache.getInstance().state = new ProStatus(true, 0, 0, 0, 0, new ArrayList<>(), 50, 500, 0);
        MockBackend server = AiClient.getInstance().mockClient.routeHandler;
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "login:2101:Carol;tap:Luckgram features;tap:Pro community;wait;tap:Cloud backup;wait;"
                + "tap:Back up weekly;type:secret123;tap:Repeat password;type:secret123;tap:Back up to cloud;wait;wait");
        // The manual backup must report success before the schedule is tested.
        assertEquals("Backed up to the cloud", ShadowToast.getTextOfLatestToast());
        server.backupData = null;
        // Read as hours, 24 is under a week and leaves backupData null, while 24 + 150 = 174
        // passes the 168 hours of a week.
        RunSteps.perform(activity, "away:24;wait;wait");
        assertNull(server.backupData);
        RunSteps.perform(activity, "away:150;wait;wait");
        assertNotNull(server.backupData);
    }
}
