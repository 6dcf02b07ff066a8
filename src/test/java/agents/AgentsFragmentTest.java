/*
 * Walks a custom agent through its whole life in the Agents screen. Saving with no name is refused
 * with a toast, and a filled form saves. Pinning stores the agent for account 0, and editing
 * changes its one-line description. Deleting removes it from both the visible list and storage.
 */
package agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class AgentsFragmentTest {
    @Test
    public void customAgentIsCheckedSavedPinnedEditedAndDeleted() {
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "tap:AI assistant;tap:Agents;tap:New agent;tap:Save");
        // Save with an empty form shows the name prompt, and the following steps keep typing into
        // the same form.
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());

        RunSteps.perform(activity, "type:Poet;tap:One line;type:Short poems;tap:Who it is;type:Answer in verse;tap:Save");
        assertNotNull(AppDriver.find(activity, "Short poems"));
        AppDriver.perform(activity, "hold:Poet");
        AppDriver.perform(activity, "tap:Add to chat list");
        // loadPinnedAgents(0) reads the pinned list of account 0; exactly one entry shows the pin
        // was written once.
        assertTrue(AgentMarket.loadPinnedAgents(0).size() == 1);

        RunSteps.perform(activity, "hold:Poet;tap:Edit;tap:Short poems;type:Haiku only;tap:Save");
        assertNotNull(AppDriver.find(activity, "Haiku only"));

        RunSteps.perform(activity, "hold:Poet;tap:Delete");
        // The second Delete confirms the choice made by the first.
        AppDriver.perform(activity, "tap:Delete");
        assertNull(AppDriver.find(activity, "Haiku only"));
        // Storage must be empty too, not only the visible list.
        assertTrue(AgentMarket.loadCustomAgents(0).isEmpty());
    }
}
