/*
 * Creates two AI conversations, then uses the history screen to delete the first by long-press and
 * to open the second. The second comes back with its title and both messages.
 */
package app.ai4;

import static org.telegram.ui.RunSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.LuckgramSettings;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    @Test
    public void historyListsOpensAndDeletesConversations() throws Exception {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        RunSteps.perform(activity, "tap:AI assistant;type:Alpha question;tap:Send");
        // Each send waits for the mock reply, so the conversation has its prompt and reply before
        // the next step.
        waitFor(activity, "Mock reply");
        // New chat starts a second conversation, so the history lists two entries titled by their
        // first prompts.
        RunSteps.perform(activity, "tap:New chat;type:Beta question;tap:Send");
        waitFor(activity, "Mock reply");

        AppDriver.perform(activity, "tap:Chat history");
        AppDriver.perform(activity, "hold:Alpha question");
        AppDriver.perform(activity, "tap:Delete chat");
        // Delete chat removes the held entry from the list.
        assertNull(AppDriver.find(activity, "Alpha question"));

        AppDriver.perform(activity, "tap:Beta question");
        AiChatFragment chat = (AiChatFragment) LaunchActivity.getLastFragment();
        assertEquals("Beta question", chat.conversation.title);
        // Reopened from history, the conversation keeps its prompt and reply.
        assertEquals(2, chat.conversation.messages.size());
    }
}
