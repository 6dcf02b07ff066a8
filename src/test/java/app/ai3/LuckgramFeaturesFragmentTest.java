/*
 * Covers the features hub screen in five independent tests. The hub opens from the main screen,
 * and a switch row writes its key to LuckgramSettings. The remote config is fetched at start, and
 * a refetch with the same version only moves fetchedAt forward. The consent row grants and revokes
 * AI consent, and the diagnostic log is shared through a send chooser or reported as empty. The
 * store-restricted row leads to the sensitive content setting.
 */
package app.ai3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class LuckgramFeaturesFragmentTest {
    @Test
    public void hubOpensFromMainScreenAndSwitchPersists() {
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "tap:Luckgram features");
        assertTrue(LaunchActivity.getLastFragment() instanceof LuckgramFeaturesFragment);
        assertNotNull(AppDriver.find(activity, "Accounts & Privacy"));

        // compact_input_bar starts enabled, so one tap on its row must turn it off in settings.
        assertTrue(LuckgramSettings.isEnabled("compact_input_bar"));
        AppDriver.perform(activity, "tap:Compact input bar");
        assertFalse(LuckgramSettings.isEnabled("compact_input_bar"));

        AppDriver.perform(activity, "back");
        // Back returns to the main screen, whose action bar title is Chats.
        assertEquals("Chats", LaunchActivity.getLastFragment().actionBar.getTitle().toString());
    }

    @Test
    public void remoteConfigArrivesAtStartAndAnUnchangedOneKeepsIt() throws Exception {
        AppDriver.start();
        // The start-up fetch is awaited by polling until the mock version appears in the current
        // config.
        assertTrue(RunSteps.waitUntil(() -> "mock-1".equals(LuckgramSettings.currentConfig().version)));
        long fetchedAt = LuckgramSettings.currentConfig().fetchedAt;
        // The short sleep lets time pass, so the next fetch can record a later fetchedAt than the
        // first.
        Thread.sleep(5);
        RemoteConfigFetcher.fetch();
        assertEquals("mock-1", LuckgramSettings.currentConfig().version);
        // Same version, newer timestamp: the unchanged config is kept, but its fetch time is
        // refreshed.
        assertTrue(LuckgramSettings.currentConfig().fetchedAt > fetchedAt);
    }

    @Test
    public void consentIsGrantedAndRevokedFromItsRow() {
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "tap:Luckgram features");
        AppDriver.perform(activity, "tap:AI service consent");
        AppDriver.perform(activity, "tap:Agree");
        // Agree must set the consent flag that AiClient reports and relabel the row with the
        // revoke hint.
        assertTrue(AiClient.getInstance().isConsentGiven());
        assertNotNull(AppDriver.find(activity, "Allowed. Tap to revoke"));
        AppDriver.perform(activity, "tap:AI service consent");
        AppDriver.perform(activity, "tap:Revoke");
        // Revoke from the same row clears the flag again.
        assertFalse(AiClient.getInstance().isConsentGiven());
    }

    @Test
    public void diagnosticLogOfRequestsIsExported() throws Exception {
        LaunchActivity activity = AppDriver.start();
        // The log file sits in a subdirectory of the app's files directory.
        File log = new File(new File(activity.getFilesDir(), "luckgram"), "diag.log");
        RemoteConfigFetcher.fetch();
        // A config fetch is logged, so the file is non-empty before the export is tried.
        assertTrue(RunSteps.waitUntil(() -> log.length() > 0));
        AppDriver.perform(activity, "tap:Luckgram features");
        AppDriver.perform(activity, "tap:Export diagnostic log");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The chooser is started asynchronously, so the test waits until a started activity is
        // queued.
        assertTrue(RunSteps.waitUntil(() -> shadow.peekNextStartedActivity() != null));
        Intent chooser = shadow.getNextStartedActivity();
        // The chooser wraps an ACTION_SEND intent whose EXTRA_STREAM points at the log.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // With the file removed, export must show the empty-log toast instead of a chooser.
        log.delete();
        AppDriver.perform(activity, "tap:Export diagnostic log");
        assertTrue(RunSteps.waitUntil(() -> "The diagnostic log is empty".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void storeRestrictedRowOpensTheSensitiveContentSetting() {
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "tap:Luckgram features");
        AppDriver.perform(activity, "tap:Store-restricted channels");
        // The row leads to a screen offering the 18+ content switch.
        assertNotNull(AppDriver.find(activity, "Show 18+ content"));
    }
}
