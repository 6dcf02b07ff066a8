/*
 * Checks the Pro screen in two states of the shared status cache. When unpaid, plans appear and
 * gated rows show a Pro message. With a paid state written straight into the cache, credits and
 * the community row appear, yet the mock server still refuses the invite. The After method resets
 * the cache to an empty, non-refreshing state because the singleton outlives each test.
 */
package app.dispatch2;

import static org.junit.Assert.assertTrue;

import app.ai3.LuckgramSettings;
import app.pro.ProStatus;
import app.pro.ProStatusCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Pro screen: unpaid plans and gated rows; with paid set (tests only), credits and perks. */
@RunWith(RobolectricTestRunner.class)
public class ProFragmentTest {
    @After
    public void unpaid() {
        ProStatusCache.getInstance().state = ProStatus.empty();
        ProStatusCache.getInstance().refreshing = false;
    }

    @Test
    public void unpaidSeesPlansAndGates() {
        LaunchActivity activity = AppDriver.start();
        // Tapping the 30-day plan gives the not-available message in the mock, checked below
        // together with the Free and star-price labels.
        List<String> texts = run(activity, "tap:Luckgram features;tap:Pro community;wait;tap:30 days;wait");
        assertTrue(texts.containsAll(Arrays.asList("Free", "250 ⭐", "Not available right now. Please try again later")));
        // When unpaid, a gated row puts its Pro description first among the screen's texts.
        assertTrue(run(activity, "tap:Cloud backup").get(0).startsWith("Pro: keep an encrypted account backup"));
    }

    @Test
    public void paidSeesCreditsPerksAndCommunity() {
        LuckgramSettings.putBoolean2("pro_community", true);
        ProStatusCache.getInstance().refreshing = true;
        // The first argument true marks the state paid; the list names the community perk the
        // screen is expected to show.
        ProStatusCache.getInstance().state = new ProStatus(true, 0, 120, 300, 0,
                new ArrayList<>(Arrays.asList("community")), 50, 500, 0);
        LaunchActivity activity = AppDriver.start();
        List<String> texts = run(activity, "tap:Luckgram features;tap:Pro community;wait");
        // The texts are passed as the message so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.contains("AI credits this month") && texts.contains("Join the Pro community"));
        // The server's entitlement is unpaid: it refuses the invite.
        assertTrue(run(activity, "tap:Join the Pro community;wait").get(0).startsWith("The Pro community is for"));
    }

    private static List<String> run(LaunchActivity activity, String steps) {
        RunSteps.perform(activity, steps);
        return AppDriver.texts(activity);
    }
}
