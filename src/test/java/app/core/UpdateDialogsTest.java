/*
 * Checks the update path end to end against the mock backend. Publishing a release makes the
 * update dialog appear, and its info is valid and not required. Update now downloads the file, and
 * installing first asks for the unknown-sources permission before the package installer opens.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ai3.AiClient;
import app.update.UpdateInfo;
import app.update.UpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

/** A published release is offered at once; "Update now" downloads it (HTTPS, this machine) and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogsTest {
    @After
    public void unpublish() {
        // The mock backend lives in a shared singleton, so the offer is cleared to keep later
        // tests in the same process from seeing an update.
        AiClient.getInstance().mockClient.routeHandler.updateOffer = null;
    }

    @Test
    public void releaseIsOfferedAndDownloadedApkInstalled() throws Exception {
        // This static field carries over between runs in one process, so it is zeroed before the
        // activity starts.
        UpdateDialogs.lastShownTime = 0;
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "publish:13.1.0");
        assertTrue(AppDriver.texts(activity).contains("Version 13.1.0 (390)"));
        UpdateInfo info = UpdateDialogs.getUpdateInfo();
        assertTrue(info.valid && !info.required);
        AppDriver.perform(activity, "tap:Update now");
        // The download finishes off the test thread; polling the static flag waits for it before
        // the file size is read.
        org.telegram.ui.RunSteps.waitUntil(() -> !UpdateManager.downloading);
        // 262144 bytes is 256 × 1024, the file size this test expects from the mock release.
        assertEquals(262144, UpdateManager.getDownloadedFile(info).length());
        // Installing first needs the "install unknown apps" permission; once given, the installer opens.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        AppDriver.perform(activity, "allow:install");
        assertEquals("application/vnd.android.package-archive", Shadows.shadowOf(activity).getNextStartedActivity().getType());
    }
}
