/*
 * Exercises the image card an AI chat shows for the /image command. The draw must finish in the
 * done state, and Save shows a toast. Redraw adds a second message, and Send to forwards the
 * picture to a chosen chat.
 */
package ai.image;

import static org.telegram.ui.RunSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.LuckgramSettings;
import app.ai4.AiChatFragment;

@RunWith(RobolectricTestRunner.class)
public class AiImageCardTest {
    @Test
    public void imageCommandDrawsSavesRedrawsAndSends() throws Exception {
        LaunchActivity activity = AppDriver.start();
        // Consent is granted through settings before any request is sent.
        LuckgramSettings.putBoolean2("ai_consent", true);
        // The incoming message creates Chat 100, which the Send to picker lists later.
        RunSteps.perform(activity, "incoming:100:Hi;tap:AI assistant;type:/image a red cat;tap:Send");
        waitFor(activity, "Save");
        AiChatFragment chat = (AiChatFragment) LaunchActivity.getLastFragment();
        // The first message holds the image card, and its JSON data reports state done once
        // drawing ends.
        assertEquals("done", chat.conversation.messages.get(0).data.optString("state"));

        AppDriver.perform(activity, "tap:Save");
        AppDriver.perform(activity, "wait");
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());

        AppDriver.perform(activity, "tap:Redraw");
        AppDriver.perform(activity, "wait");
        // Redraw keeps the first card and appends another message, so the count goes from 1 to 2.
        assertEquals(2, chat.conversation.messages.size());

        AppDriver.perform(activity, "tap:Send to");
        AppDriver.perform(activity, "tap:Chat 100");
        // sentPhotoPaths records each sent photo; the last entry starts with the target dialog id
        // 100 followed by a colon.
        assertTrue(SendMessagesHelper.sentPhotoPaths.get(SendMessagesHelper.sentPhotoPaths.size() - 1).startsWith("100:"));
    }
}
