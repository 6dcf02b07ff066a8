/*
 * Sends one prompt in a freshly presented AI chat and checks the streamed mock reply. Once
 * streaming ends, the conversation holds the prompt and the reply, is titled with the prompt, and
 * has no pending message. It also appears in the history screen.
 */
package app.ai4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.RunSteps.waitFor;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

import app.ai3.LuckgramSettings;

@RunWith(RobolectricTestRunner.class)
public class AiChatFragmentTest {
    @Test
    public void promptGetsStreamedMockReplyAndShowsInHistory() throws Exception {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        AiChatFragment chat = new AiChatFragment(new Bundle());
        LaunchActivity.getLastFragment().presentFragment(chat);
        // Idling the main looper runs the queued work from presenting the fragment before the test
        // types into it.
        ShadowLooper.idleMainLooper();

        AppDriver.perform(activity, "type:Hello there");
        AppDriver.tap(chat.sendButton);
        ShadowLooper.idleMainLooper();
        waitFor(activity, "Mock reply: got 1 message(s), task = chat.");
        // pendingMessage stays set while the reply streams; waiting for null makes the message
        // count below stable.
        org.telegram.ui.RunSteps.waitUntil(() -> chat.pendingMessage == null);

        // One prompt plus one reply gives two messages.
        assertEquals(2, chat.conversation.messages.size());
        // The first prompt becomes the conversation title.
        assertEquals("Hello there", chat.conversation.title);
        assertTrue(chat.pendingMessage == null);

        AppDriver.perform(activity, "tap:Chat history");
        assertTrue(LaunchActivity.getLastFragment() instanceof HistoryFragment);
        // The history list shows the conversation under that title.
        assertNotNull(AppDriver.find(activity, "Hello there"));
    }
}
