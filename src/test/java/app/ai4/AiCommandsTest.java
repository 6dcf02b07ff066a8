/*
 * Checks three chat-screen guards. Send with an empty input adds no message and asks for no
 * consent. A command chip wraps the typed text instead of sending it. Choosing the premium model
 * shows the Pro upgrade sheet and leaves the conversation's localTag unset.
 */
package app.ai4;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class AiCommandsTest {
    @Test
    public void emptySendChipsAndPremiumModelGate() {
        LaunchActivity activity = AppDriver.start();
        AppDriver.perform(activity, "tap:AI assistant");
        AiChatFragment chat = (AiChatFragment) LaunchActivity.getLastFragment();
        AppDriver.perform(activity, "tap:Send");
        assertTrue(chat.conversation.messages.isEmpty());
        assertNull(AppDriver.find(activity, "Use AI service"));

        AppDriver.perform(activity, "type:the text");
        AppDriver.perform(activity, "tap:Explain");
        // Explain keeps the typed text at the end and puts its own instruction before it, so the
        // field grows longer than the input.
        assertTrue(chat.inputField.getText().toString().endsWith("the text"));
        assertTrue(chat.inputField.length() > "the text".length());

        AppDriver.perform(activity, "tap:Model");
        AppDriver.perform(activity, "tap:Premium model");
        assertNotNull(AppDriver.find(activity, "Upgrade to Luckgram Pro"));
        // The gate does not apply the model choice, so localTag stays null.
        assertNull(chat.conversation.localTag);
    }
}
