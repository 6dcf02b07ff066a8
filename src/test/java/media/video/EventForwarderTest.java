/*
 * Checks how EventForwarder hands a dictation result to a VoiceInputDialog that is bound to a text
 * field. Recognized text is trimmed into the field and closes the dialog. Blank text leaves the
 * dialog showing in state 2 with a status message. A consent_denied error closes the dialog
 * without showing an error.
 */
package media.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;
import app.ai3.StreamChunk;

import org.junit.Test;
import org.telegram.ui.AppDriver;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.LaunchActivity;

import voice.transcription.VoiceInputDialog;

@RunWith(RobolectricTestRunner.class)
public class EventForwarderTest {
    @Test
    public void dictationResultIsInsertedOrReported() {
        Activity activity = AppDriver.start();
        // The check below expects only trimming, so the tidy option is set off before the dialog
        // is built.
        LuckgramSettings.putBoolean2("dictation_ai_tidy", false);
        EditText field = new EditText(activity);
        VoiceInputDialog dialog = new VoiceInputDialog(activity, field);
        dialog.show();

        // Recognized text goes into the field as it is, and the dialog closes.
        StreamChunk chunk = new StreamChunk();
        chunk.text = "  hello world ";
        new EventForwarder(dialog, 0).onResult(chunk);
        // The main looper is idled before the field is read, so any work that onResult posts to it
        // has run.
        ShadowLooper.idleMainLooper();
        assertEquals("hello world", field.getText().toString());
        assertFalse(dialog.isShowing());

        // Nothing recognized: the dialog stays open in the error state.
        VoiceInputDialog empty = new VoiceInputDialog(activity, field);
        empty.show();
        chunk.text = " ";
        new EventForwarder(empty, 0).onResult(chunk);
        assertEquals(2, empty.state);
        assertEquals("No words recognized", empty.statusView.getText().toString());

        // Denied consent closes the dialog without an error.
        VoiceInputDialog denied = new VoiceInputDialog(activity, field);
        denied.show();
        new EventForwarder(denied, 0).onError2(new LuckgramAiError("consent_denied", 0));
        assertFalse(denied.isShowing());
    }
}
