/*
 * Consent callback bound to one CallRecordingSettingsFragment. When handed false, it switches
 * call_recording_ai_transcript off and then calls N(true) on the V2 of the fragment's a field;
 * when handed true, it does nothing.
 */
package org.telegram.luckgram.callrec;

import java.util.function.Consumer;

import app.ai3.LuckgramSettings;

import org.telegram.ui.Components.z71;

public final class AiTranscriptRevokedConsumer implements Consumer {

    public final CallRecordingSettingsFragment fragment;

    public AiTranscriptRevokedConsumer(CallRecordingSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        boolean accepted = (Boolean) obj;
        if (accepted) {
            return;
        }
        LuckgramSettings.putBoolean2("call_recording_ai_transcript", false);
        z71 listView = fragment.a;
        // The fragment's a field can be null here, so the check keeps the callback from throwing
        // when it arrives while a is unset.
        if (listView != null) {
            listView.V2.N(true);
        }
    }
}
