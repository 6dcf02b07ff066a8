/*
 * Pins a built-in agent from its long-press menu, then checks that its chip appears on the main
 * chat list and opens an AI chat bound to that agent.
 */
package agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai4.AiChatFragment;

@RunWith(RobolectricTestRunner.class)
public class AgentChipsViewTest {
    @Test
    public void pinnedAgentShowsOnChatListAndOpensItsChat() {
        LaunchActivity activity = AppDriver.start();
        // The chip must be absent before pinning, so the later tap can only hit the newly pinned
        // entry.
        assertNull(AppDriver.find(activity, "Researcher"));
        RunSteps.perform(activity, "tap:AI assistant;tap:Agents;hold:Researcher;tap:Add to chat list;back;back");

        AppDriver.perform(activity, "tap:Researcher");
        AiChatFragment chat = (AiChatFragment) LaunchActivity.getLastFragment();
        assertEquals("Researcher", chat.conversation.title);
        // A chat opened from a pinned agent carries the task string agent.
        assertEquals("agent", chat.conversation.task);
    }
}
