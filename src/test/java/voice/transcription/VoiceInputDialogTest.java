/*
 * Opens a chat created by an incoming message, types a prefix, and dictates through the microphone
 * button. It checks that the mock transcription is appended after the typed text. With the
 * dictation_ai_tidy setting on, a second dictation leaves only the mock's tidied reply in the
 * field.
 */
package voice.transcription;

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
public class VoiceInputDialogTest {
    @Test
    public void dictationIsTranscribedThenTidied() {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        // Each step is one argument; "wait" lets the recording and transcription finish before
        // "Done" and before the text is read.
        RunSteps.perform(activity, "incoming:7004:Hi", "tap:Chat 7004", "type:Note: ", "tap:🎤", "wait", "tap:Done", "wait");
        // The cast fails the test if tapping the chat opened any other screen.
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        // The mock transcribes the 10 s of microphone sound (16 kHz, 16 bit) plus the WAV header.
        assertEquals("Note: Segment 1 (320044 bytes).", chat.Y2.getText().toString());
        LuckgramSettings.putBoolean2("dictation_ai_tidy", true);
        RunSteps.perform(activity, "type:", "tap:🎤", "wait", "tap:Done", "wait");
        // No "Note: " prefix is expected here, so the field holds only the tidied reply.
        assertEquals("Mock reply: got 1 message(s), task = writing.", chat.Y2.getText().toString());
    }
}
