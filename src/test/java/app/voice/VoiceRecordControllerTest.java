/*
 * Checks the hold-to-talk controller in a chat opened for dialog 5 before each test. hold presses
 * the button, runs the given steps while it is held, then releases it. With no steps the release
 * sends an audio/ogg voice message, slide:left cancels, and slide:right produces a transcript
 * whose text is read back instead. The last test closes the chat and posts recordStarted with the
 * controller's classGuid to show that it no longer reacts.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.MemoryServer;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.LuckgramSettings;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordControllerTest {
    LaunchActivity activity;
    AccountFragment chat;

    @Before
    public void openChat() {
        activity = AppDriver.start();
        // The message is delivered first, so dialog 5 already has a message when its chat is
        // opened.
        MemoryServer.get().deliverIncoming(0, 5, "Hello");
        chat = AccountFragment.newInstance(5);
        LaunchActivity.getLastFragment().presentFragment(chat);
        AppDriver.perform(activity, "wait");
    }

    void hold(String... steps) {
        // The wait after the press lets recording start before the steps run.
        AppDriver.perform(activity, "press:Hold to talk");
        AppDriver.perform(activity, "wait");
        RunSteps.perform(activity, steps);
        AppDriver.perform(activity, "release");
        AppDriver.perform(activity, "wait");
    }

    @Test
    public void releaseSendsVoiceMessageAndSlideLeftCancels() {
        SendMessagesHelper helper = SendMessagesHelper.getInstance(0);
        // Counting from the size before the hold makes the check independent of messages already
        // in the list.
        int before = helper.sentMessages.size();
        hold();
        assertEquals(before + 1, helper.sentMessages.size());
        TLRPC.Message voice = helper.sentMessages.get(before);
        assertEquals(5, voice.dialog_id);
        assertEquals("audio/ogg", voice.media.document.mime_type);
        assertTrue(voice.media.document.attributes.get(1).duration >= 1);

        hold("slide:left");
        // The cancelled hold adds nothing, so the size stays at before + 1.
        assertEquals(before + 1, helper.sentMessages.size());
        // The overlay is gone again.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void slideRightPutsTranscriptIntoTheField() {
        LuckgramSettings.putBoolean2("ai_consent", true);
        hold("slide:right");
        AppDriver.perform(activity, "wait");
        // The expected text is the mock transcriber's output for one 4096-byte segment.
        assertEquals("Segment 1 (4096 bytes).", chat.Y2.getText().toString());
    }

    @Test
    public void closingTheChatStopsTheControllerObservingTheRecorder() {
        hold("slide:left");
        VoiceRecordController controller = chat.Y2.voiceBar.controller;
        // started is reset by hand, so a true value afterwards could only come from the
        // notification.
        controller.started = false;
        AppDriver.perform(activity, "back");
        // If the controller were still observing after back, this post would set started to true
        // again.
        NotificationCenter.getInstance(0).postNotificationName(NotificationCenter.recordStarted, controller.classGuid);
        assertFalse(controller.started);
    }
}
