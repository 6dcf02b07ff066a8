/*
 * Walks the first start from the welcome screen to the login. It accepts the policy, declines AI
 * writing, turns on AI agents, skips Pro and answers the skip survey. It then checks the stored
 * choices and the feedback the mock backend received.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ai3.AiClient;
import app.ai3.LuckgramSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

/** First start: welcome, privacy policy, the five steps, the skip survey, then the login. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingWelcomeFragmentTest {
    @Test
    public void firstStartWalksThroughToTheLogin() {
        // The flag is written with commit, which saves it at once, so this start shows onboarding
        // even when an earlier test finished it.
        LuckgramSettings.getPrefs().edit().putBoolean("onboarding_done", false).commit();
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "wait;tap:Accept;tap:Get Started;tap:Continue without AI;tap:Turn On AI Agents;tap:Continue;"
                + "tap:Continue;tap:Continue without Pro;tap:It's too expensive;tap:Continue");
        AppDriver.perform(activity, "wait");
        assertTrue(LaunchActivity.getLastFragment() instanceof org.telegram.ui.mh0);
        assertTrue(LuckgramSettings.getBoolean2("onboarding_done", false));
        // Each default is the opposite of the expected value, so a missing key fails the check.
        assertFalse(LuckgramSettings.getBoolean2("ai_writing", true));
        assertTrue(LuckgramSettings.getBoolean2("ai_agents", false));
        // Reads the reason from the last feedback entry the mock recorded.
        assertEquals("too_expensive", AiClient.getInstance().mockClient.routeHandler.feedback.get(AiClient.getInstance().mockClient.routeHandler.feedback.size() - 1).optString("reason"));
    }
}
