/*
 * Walks the Account row in the app's features against the mock backend, whose linked flag sets the
 * starting state. It checks three things in turn: unlinking shows the not-linked state, linking
 * again shows a linked result, and deleting the server-side data shows a confirmation.
 */
package app.dispatch2;

import static org.junit.Assert.assertTrue;

import app.ai3.AiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import java.util.List;

/** The Account row: unlink, link again through the bot, delete the Square data. */
@RunWith(RobolectricTestRunner.class)
public class LinkAccountFragmentTest {
    @Test
    public void unlinkLinkAndDeleteSquareData() {
        // Starting linked makes the first screen offer Unlink.
        AiClient.getInstance().mockClient.routeHandler.linked = true;
        LaunchActivity activity = AppDriver.start();
        // Unlink is tapped twice: once on the row and once to confirm.
        List<String> texts = run(activity, "tap:Luckgram features;tap:Account;wait;tap:Unlink;tap:Unlink;wait");
        assertTrue(texts.contains("Not linked") && texts.contains("Link Telegram account"));
        texts = run(activity, "tap:Link Telegram account;wait;wait;wait");
        // Either text passes, as the screen may show the device count or a short success line.
        assertTrue(texts.contains("Linked devices: 1 / 3") || texts.contains("Telegram account linked"));
        texts = run(activity, "tap:Delete my Square data;tap:Delete;wait");
        assertTrue(texts.contains("Your Square data has been deleted"));
    }

    /**
     * Runs the steps, then returns the screen texts for the caller's assertions.
     */
    private static List<String> run(LaunchActivity activity, String steps) {
        RunSteps.perform(activity, steps);
        return AppDriver.texts(activity);
    }
}
