/*
 * Walks the call-recording settings page from the features hub. Cancelling the first warning
 * leaves the page open and recording unsupported. Confirming the warning and the AI consent
 * enables recording, after which auto-recording is switched on and the chat showing "Hi there" is
 * chosen. Dialog 7 must then be stored as the target in the account preferences. Tapping AI
 * Transcript must leave that option stored as off.
 */
package org.telegram.luckgram.callrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.MemoryServer;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;
import app.ai3.LuckgramSettings;
import util.CallRecordingSupport;

@RunWith(RobolectricTestRunner.class)
public class CallRecordingSettingsFragmentTest {
    @Test
    public void enableAfterWarningThenAutoTranscriptAndTarget() {
        LaunchActivity activity = AppDriver.start();
        // The incoming message gives the chat picker a chat showing "Hi there" to tap later.
        MemoryServer.get().deliverIncoming(0, 7, "Hi there");
        RunSteps.perform(activity, "wait", "tap:Luckgram features", "tap:Record one-on-one calls",
                "tap:Enable Call Recording", "tap:Cancel");
        assertTrue(LaunchActivity.getLastFragment() instanceof CallRecordingSettingsFragment);
        assertFalse(CallRecordingSupport.isSupported());

        RunSteps.perform(activity, "tap:Enable Call Recording", "tap:Got It", "tap:Agree",
                "tap:Record Automatically", "tap:Choose a Chat", "tap:Hi there");
        assertTrue(CallRecordingSupport.isSupported());
        assertTrue(AiClient.isConsentGiven());
        assertTrue(LuckgramSettings.getBoolean2("call_recording_auto", false));
        assertEquals(7, UserConfig.getInstance(0).getPreferences().getLong("luckgram_call_recording_target", 0));
        assertTrue(LaunchActivity.getLastFragment() instanceof CallRecordingSettingsFragment);
        AppDriver.perform(activity, "tap:AI Transcript");
        // The read defaults to true, so this passes only if the key was actually stored as false.
        assertFalse(LuckgramSettings.getBoolean2("call_recording_ai_transcript", true));
    }
}
