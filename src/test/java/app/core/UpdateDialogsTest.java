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

import java.io.File;
import java.io.FileOutputStream;

/** A published release is offered at once; "Update now" installs the downloaded APK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogsTest {
    @After
    public void unpublish() {
        AiClient.getInstance().mockClient.routeHandler.updateOffer = null;
    }

    @Test
    public void releaseIsOfferedAndDownloadedApkInstalled() throws Exception {
        UpdateDialogs.lastShownTime = 0;
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "publish:13.1.0");
        assertTrue(AppDriver.texts(activity).contains("Version 13.1.0 (390)"));
        UpdateInfo info = UpdateDialogs.getUpdateInfo();
        assertTrue(info.valid && !info.required);
        try (FileOutputStream out = new FileOutputStream(new File(UpdateManager.getUpdateDir(), UpdateManager.fileName(info)))) {
            out.write(new byte[]{'P', 'K'});
        }
        AppDriver.perform(activity, "tap:Update now");
        // Installing first needs the "install unknown apps" permission.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }
}
