/*
 * Checks the compose-bar AI button. With an empty input no presets are offered. With text, the
 * Polish preset replaces the input with the mock reply, and Undo restores the original text
 * exactly.
 */
package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ai3.LuckgramSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class AiComposeControllerTest {
    @Test
    public void presetRewritesInputAndUndoPutsItBack() {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        RunSteps.perform(activity, "incoming:7001:Are you coming?", "tap:Chat 7001", "tap:✦");
        // Empty input: the presets are not offered.
        assertNull(AppDriver.find(activity, "Polish"));
        // back closes the preset-less menu before text is typed, and wait lets the mock reply
        // arrive.
        RunSteps.perform(activity, "back", "type:i can come tomorow", "tap:✦", "tap:Polish", "wait");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        // The mock reply names the task the preset sent, writing, and reports one message.
        assertEquals("Mock reply: got 1 message(s), task = writing.", chat.Y2.getText().toString());
        AppDriver.perform(activity, "tap:Undo");
        // Undo must restore the text as typed, character for character, including its spelling.
        assertEquals("i can come tomorow", chat.Y2.getText().toString());
        // After undo, no Polished marker remains on screen.
        assertNull(AppDriver.find(activity, "Polished"));
    }
}
