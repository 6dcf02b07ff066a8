package app.ai3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class LuckgramFeaturesFragmentTest {
    @Test
    public void hubOpensFromMainScreenAndSwitchPersists() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AiClient.getInstance().setUseMock(true);
        AppDriver.perform(activity, "tap:Luckgram features");
        assertTrue(LaunchActivity.getLastFragment() instanceof LuckgramFeaturesFragment);
        assertNotNull(AppDriver.find(activity, "Accounts & Privacy"));

        assertTrue(LuckgramSettings.isEnabled("compact_input_bar"));
        AppDriver.perform(activity, "tap:Compact input bar");
        assertFalse(LuckgramSettings.isEnabled("compact_input_bar"));

        AppDriver.perform(activity, "back");
        assertEquals("Chats", LaunchActivity.getLastFragment().actionBar.getTitle().toString());
    }
}
