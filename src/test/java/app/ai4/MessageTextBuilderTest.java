/*
 * Long-presses a message in an ordinary chat and picks Ask AI. It then checks that the AI chat
 * opens with that message's full text prefilled.
 */
package app.ai4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class MessageTextBuilderTest {
    @Test
    public void askAiOpensChatWithTheMessage() {
        LaunchActivity activity = AppDriver.start();
        RunSteps.perform(activity, "incoming:7005:Hello", "incoming:7005:Meet at the station at 5", "tap:Chat 7005",
                "hold:Meet at the station", "tap:Ask AI");
        AiChatFragment chat = (AiChatFragment) LaunchActivity.getLastFragment();
        // The prefill is the whole message, not the partial text used to hold it, followed by a
        // blank line.
        assertEquals("Meet at the station at 5\n\n", chat.inputField.getText().toString());
    }
}
