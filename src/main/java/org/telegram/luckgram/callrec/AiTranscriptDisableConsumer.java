/*
 * Consent callback that switches the call_recording_ai_transcript setting off through putBoolean2
 * when handed false, and changes nothing when handed true.
 */
package org.telegram.luckgram.callrec;

import java.util.function.Consumer;

import app.ai3.LuckgramSettings;

public final class AiTranscriptDisableConsumer implements Consumer {

    public AiTranscriptDisableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        boolean accepted = (Boolean) obj;
        if (accepted) {
            return;
        }
        LuckgramSettings.putBoolean2("call_recording_ai_transcript", false);
    }
}
