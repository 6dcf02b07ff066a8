/*
 * Drives the agents market through the UI in one Robolectric test. A category chip narrows the
 * list, and holding a card opens its detail. A Pro-only agent's Start chat shows the upgrade
 * prompt. A text search then leads to a chat whose conversation title is the agent's name.
 */
package agents;

import static org.telegram.ui.RunSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai4.AiChatFragment;

@RunWith(RobolectricTestRunner.class)
public class AgentBrowserViewTest {
    @Test
    public void marketFiltersSearchesShowsDetailAndGatesPro() throws Exception {
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "tap:AI assistant;tap:Agents;tap:Market");
        waitFor(activity, "Translator");
        AppDriver.perform(activity, "tap:Writing");
        waitFor(activity, "Senior editor");
        // Selecting the Writing category must hide agents outside it, so the entry seen on the
        // unfiltered list is gone.
        assertNull(AppDriver.find(activity, "Translator"));

        AppDriver.perform(activity, "hold:Senior editor");
        waitFor(activity, "Available with Luckgram Pro.");
        AppDriver.perform(activity, "tap:Start chat");
        assertNotNull(AppDriver.find(activity, "Upgrade to Pro"));
        AppDriver.perform(activity, "back");
        // Both back steps come before tapping All, so the list with its chips and search field is
        // showing again.
        AppDriver.perform(activity, "back");

        RunSteps.perform(activity, "tap:All;tap:Search agents;type:fridge;wait");
        // The search for fridge must exclude agents whose text does not match, such as Poet.
        assertNull(AppDriver.find(activity, "Poet"));
        AppDriver.perform(activity, "hold:Home chef");
        AppDriver.perform(activity, "tap:Start chat");
        // Start chat from the found agent's detail opens an AI chat whose conversation is titled
        // with the agent's name.
        assertEquals("Home chef", ((AiChatFragment) LaunchActivity.getLastFragment()).conversation.title);
    }
}
