/*
 * Records calls with user 7 through the app and checks what arrives in the chat chosen as target.
 * The first test checks that the sent document is an Ogg Opus file named like the recording and
 * lasting at least a second, and that the local file is removed afterwards. The second checks that
 * ending the call adds exactly two messages: the recording and a reply to it carrying the mock
 * AI's summary and transcript.
 */
package org.telegram.luckgram.callrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.MemoryServer;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;
import org.telegram.ui.ProfileActivity;

import app.ai3.LuckgramSettings;
import util.CallRecordingSupport;

@RunWith(RobolectricTestRunner.class)
public class CallRecordingManagerTest {
    LaunchActivity activity;
    ArrayList<TLRPC.Message> sent;

    /**
     * Starts a fresh app with consent, recording and auto-recording on, and sets the transcript
     * option as asked. It makes dialog 7 the target, opens user 7's profile and places a call.
     */
    void call(boolean transcript) {
        activity = AppDriver.start();
        sent = SendMessagesHelper.getInstance(0).sentMessages;
        for (String key : new String[]{"ai_consent", "call_recording", "call_recording_auto"}) {
            LuckgramSettings.putBoolean2(key, true);
        }
        LuckgramSettings.putBoolean2("call_recording_ai_transcript", transcript);
        CallRecordingSupport.setTarget(0, 7);
        MemoryServer.get().deliverIncoming(0, 7, "Hi");
        LaunchActivity.getLastFragment().presentFragment(new ProfileActivity(ProfileActivity.argumentsFor(7L), null));
        // Each wait step idles at least a second of clock, so three of them give the call time to
        // connect and the automatic recording time to start.
        RunSteps.perform(activity, "tap:Call", "wait", "wait", "wait");
    }

    @Test
    public void autoRecordingIsAnOggOpusFileSentToTheChosenChat() throws Exception {
        call(false);
        // The file is taken while the recording is under way, because the check at the end asserts
        // it no longer exists once the call is over.
        File file = CallRecordingManager.getInstance().current.file;
        AppDriver.perform(activity, "tap:End call");
        AppDriver.perform(activity, "wait");
        TLRPC.Message doc = sent.get(sent.size() - 1);
        assertEquals(7, doc.dialog_id);
        assertEquals(file.getName(), doc.media.document.attributes.get(0).file_name);
        assertTrue(doc.media.document.attributes.get(1).duration >= 1);
        // ISO-8859-1 maps each byte to one char, so the binary Ogg pages can be searched for their
        // ASCII markers.
        String ogg = new String(Files.readAllBytes(new File(doc.attachPath).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(ogg.startsWith("OggS") && ogg.contains("OpusHead") && ogg.contains("OpusTags"));
        assertFalse(file.exists());
    }

    @Test
    public void recordingUnderOneSecondIsDroppedAndTranscriptRepliesFollow() {
        call(true);
        int before = sent.size();
        RunSteps.perform(activity, "tap:Recording", "tap:Record", "tap:Recording", "wait", "tap:End call");
        // The two messages are the recording document and then a reply to it, as the next lines
        // check.
        assertEquals(before + 2, sent.size());
        TLRPC.Message reply = sent.get(before + 1);
        assertEquals(sent.get(before).id, reply.reply_to_msg_id);
        assertTrue(reply.message.startsWith("Summary\nMock reply: got 1 message(s), task = summary."));
        assertTrue(reply.message.contains("Transcript\nSegment 1 ("));
    }
}
