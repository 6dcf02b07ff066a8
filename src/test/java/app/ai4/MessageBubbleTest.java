/*
 * Forces the first AI reply to fail by capping the mock client's chat count. It then retries from
 * the failed bubble's long-press menu and copies the successful reply to the clipboard. Finally it
 * deletes the prompt, leaving one message.
 */
package app.ai4;

import static org.telegram.ui.RunSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;
import app.ai3.LuckgramSettings;

@RunWith(RobolectricTestRunner.class)
public class MessageBubbleTest {
    @Test
    public void failedReplyRetriesThenCopyAndDelete() throws Exception {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        // Setting chatLimit to the current chatCount leaves no calls, so the next chat request
        // fails with the quota error.
        AiClient.getInstance().mockClient.chatLimit = AiClient.getInstance().mockClient.chatCount.get();
        RunSteps.perform(activity, "tap:AI assistant;type:Gamma question;tap:Send");
        waitFor(activity, "AI quota");

        // Raising the limit to Integer.MAX_VALUE lets the retry succeed.
        AiClient.getInstance().mockClient.chatLimit = Integer.MAX_VALUE;
        AppDriver.perform(activity, "hold:AI quota");
        AppDriver.perform(activity, "tap:Retry");
        waitFor(activity, "task = chat.");
        // The extra wait lets the reply finish before the test checks that the error bubble is
        // gone.
        AppDriver.perform(activity, "wait");
        assertNull(AppDriver.find(activity, "AI quota"));

        AppDriver.perform(activity, "hold:Mock reply");
        AppDriver.perform(activity, "tap:Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the reply text in the primary clip as its first item.
        assertEquals("Mock reply: got 1 message(s), task = chat.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppDriver.perform(activity, "hold:Gamma question");
        AppDriver.perform(activity, "tap:Delete");
        assertNull(AppDriver.find(activity, "Gamma question"));
        // Deleting the prompt leaves only the reply, so 2 messages become 1.
        assertEquals(1, ((AiChatFragment) LaunchActivity.getLastFragment()).conversation.messages.size());
    }
}
