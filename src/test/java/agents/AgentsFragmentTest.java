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

@RunWith(RobolectricTestRunner.class)
public class AgentsFragmentTest {
    @Test
    public void customAgentIsCheckedSavedPinnedEditedAndDeleted() {
        LaunchActivity activity = AppDriver.start();
        for (String step : "tap:AI assistant;tap:Agents;tap:New agent;tap:Save".split(";")) AppDriver.perform(activity, step);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());

        for (String step : "type:Poet;tap:One line;type:Short poems;tap:Who it is;type:Answer in verse;tap:Save".split(";")) AppDriver.perform(activity, step);
        assertNotNull(AppDriver.find(activity, "Short poems"));
        AppDriver.perform(activity, "hold:Poet");
        AppDriver.perform(activity, "tap:Add to chat list");
        assertTrue(AgentMarket.loadPinnedAgents(0).size() == 1);

        for (String step : "hold:Poet;tap:Edit;tap:Short poems;type:Haiku only;tap:Save".split(";")) AppDriver.perform(activity, step);
        assertNotNull(AppDriver.find(activity, "Haiku only"));

        for (String step : "hold:Poet;tap:Delete".split(";")) AppDriver.perform(activity, step);
        AppDriver.perform(activity, "tap:Delete");
        assertNull(AppDriver.find(activity, "Haiku only"));
        assertTrue(AgentMarket.loadCustomAgents(0).isEmpty());
    }
}
