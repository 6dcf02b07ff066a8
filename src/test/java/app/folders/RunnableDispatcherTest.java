package app.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.ai3.LuckgramSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.telegram.ui.AppDriver;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class RunnableDispatcherTest {
    @Test
    public void privacyPromptShowsOnlyWhenRemoteVersionIsNewer() throws Exception {
        LaunchActivity activity = AppDriver.start();
        UserConfig.getInstance(0).clientUserId = 1;
        LuckgramSettings.applyRemoteConfig(new JSONObject().put("values", new JSONObject().put("app.privacy_version", 3)));
        LuckgramSettings.putString2("privacy_policy_version", "2");
        ShadowLooper.idleMainLooper();
        int before = ShadowDialog.getShownDialogs().size();

        new RunnableDispatcher(activity, 27).run();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.dismiss();

        // The accepted version is current: nothing more is shown.
        LuckgramSettings.putString2("privacy_policy_version", "3");
        new RunnableDispatcher(activity, 27).run();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
    }
}
