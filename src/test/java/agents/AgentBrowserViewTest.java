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

import app.ai4.AiChatFragment;

@RunWith(RobolectricTestRunner.class)
public class AgentBrowserViewTest {
    @Test
    public void marketFiltersSearchesShowsDetailAndGatesPro() throws Exception {
        LaunchActivity activity = AppDriver.start();
        for (String step : "tap:AI assistant;tap:Agents;tap:Market".split(";")) AppDriver.perform(activity, step);
        waitFor(activity, "Translator");
        AppDriver.perform(activity, "tap:Writing");
        waitFor(activity, "Senior editor");
        assertNull(AppDriver.find(activity, "Translator"));

        AppDriver.perform(activity, "hold:Senior editor");
        waitFor(activity, "Available with Luckgram Pro.");
        AppDriver.perform(activity, "tap:Start chat");
        assertNotNull(AppDriver.find(activity, "Upgrade to Pro"));
        AppDriver.perform(activity, "back");
        AppDriver.perform(activity, "back");

        for (String step : "tap:All;tap:Search agents;type:fridge;wait".split(";")) AppDriver.perform(activity, step);
        assertNull(AppDriver.find(activity, "Poet"));
        AppDriver.perform(activity, "hold:Home chef");
        AppDriver.perform(activity, "tap:Start chat");
        assertEquals("Home chef", ((AiChatFragment) LaunchActivity.getLastFragment()).conversation.title);
    }
}
