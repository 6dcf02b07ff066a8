/*
 * Turns on AI consent, opens a chat with two incoming messages, types "sure" and asks the ✦ panel
 * for help, then picks the suggestion. The chosen suggestion replaces the typed text, Undo brings
 * back "sure", and ✕ empties the bottom panel container. The expected mock text reports 1 message
 * even though two messages were delivered.
 */
package app.reply;

import static org.junit.Assert.assertEquals;

import app.ai3.LuckgramSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class SuggestionPanelTest {
    @Test
    public void helpMeReplyFillsInputAndUndoes() {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        RunSteps.perform(activity, "incoming:7002:Hello", "incoming:7002:Lunch today?", "tap:Chat 7002",
                "type:sure", "tap:✦", "tap:Help me reply", "wait", "tap:task = reply");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        assertEquals("Mock reply: got 1 message(s), task = reply.", chat.Y2.getText().toString());
        AppDriver.perform(activity, "tap:Undo");
        assertEquals("sure", chat.Y2.getText().toString());
        AppDriver.perform(activity, "tap:✕");
        assertEquals(0, chat.bottomPanelContainer.getChildCount());
    }
}
