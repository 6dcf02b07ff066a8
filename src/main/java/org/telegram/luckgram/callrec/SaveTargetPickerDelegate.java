/*
 * Delegate used in two roles, with aux typed differently for each. As a bz for the chat picker, u
 * treats aux as the settings fragment and hands the selection to finishWithTarget, while D and K
 * return false. onTranscriptResult instead treats aux as a CallRecordingSession. Failures and
 * empty transcripts are written to the session and sent at once. A non-empty transcript is trimmed
 * to the remote input limit and sent to the summary chat task, whose result goes to a
 * TranscriptPublisher holding the full text and any partial-failure note.
 */
package org.telegram.luckgram.callrec;

import java.util.ArrayList;
import java.util.Collections;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.ChatMessage;
import app.ai3.LuckgramSettings;
import app.bitstream.CacheKeyBuilder;
import app.ui.callback.BaseLockableView;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.DialogsActivity;
import org.telegram.ui.bz;
import org.telegram.ui.ch1;


public final class SaveTargetPickerDelegate implements bz {
    public final Object aux;

    public SaveTargetPickerDelegate(Object obj) {
        this.aux = obj;
    }

    @Override
    public boolean D() {
        return false;
    }

    @Override
    public boolean K(DialogsActivity chatPickerFragment) {
        return false;
    }

    public void onTranscriptResult(String result, String error) {
        String text;
        CallRecordingSession session = (CallRecordingSession) this.aux;
        // A null result counts as empty. So a null result with an error reports a failure, and a
        // null result without one reports that no speech was detected.
        if (result == null) {
            text = "";
        } else {
            text = result.trim();
        }
        String tail;
        if (text.isEmpty()) {
            if (error != null) {
                tail = (AiErrorMessages.isChineseLocale() ? "文字稿生成失败：" : "Couldn't make a transcript: ") + error;
                session.transcriptText = tail;
                session.recordingDone = true;
                session.sendTranscript();
                return;
            }
            tail = (AiErrorMessages.localize("文字稿", "Transcript") + "\n") + AiErrorMessages.localize("（没有识别到说话内容）", "(No speech detected)");
            session.transcriptText = tail;
            session.recordingDone = true;
            session.sendTranscript();
            return;
        }
        // With text present, an error means only part of the audio was transcribed. It becomes a
        // bracketed note passed to TranscriptPublisher rather than ending the flow.
        String tailWarning = null;
        if (error != null) {
            boolean isZh2 = AiErrorMessages.isChineseLocale();
            String prefix = isZh2 ? "（后面的部分未转写：" : "(The rest wasn't transcribed: ";
            String suffix = isZh2 ? "）" : ")";
            tailWarning = CacheKeyBuilder.join(prefix, error, suffix);
        }
        // The limit comes from the remote setting ai.max_input_chars, defaulting to 60000 and
        // clamped to the int range. A value of 0 or less turns trimming off.
        long cap = LuckgramSettings.getRemoteLong(60000L, "ai.max_input_chars");
        int cap2 = (int) Math.min(Integer.MAX_VALUE, cap);
        String summaryInput;
        // Cut over-long transcripts at a line or word break near the limit
        if (cap2 > 0 && text.length() > cap2) {
            // A break is used only if it falls in the last fifth of the limit. For cap2 = 60000
            // the floor is 48000, so a newline at 55000 beats a space at 59000. A space is used
            // only when no newline lies at or past the floor; otherwise the cut is at exactly
            // 60000.
            int floor = cap2 - cap2 / 5;
            int newline = text.lastIndexOf(10, cap2);
            int space = text.lastIndexOf(32, cap2);
            int endExclusive = cap2;
            if (newline >= floor) {
                endExclusive = newline;
            } else if (space >= floor) {
                endExclusive = space;
            }
            summaryInput = text.substring(0, endExclusive).trim();
        } else {
            summaryInput = text;
        }
        // Only the trimmed summaryInput goes to the summary task, while the publisher receives the
        // untrimmed text.
        TranscriptPublisher svc = new TranscriptPublisher(session, text, tailWarning);
        AiClient.getInstance().runChatTask(ApplicationLoader.applicationContext, "summary", null, null, Collections.singletonList(ChatMessage.userMessage(summaryInput)), false, new BaseLockableView(svc, 11));
    }

    @Override
    public boolean u(DialogsActivity chatPickerFragment, ArrayList targets, CharSequence text, boolean topicsEnabled, boolean noSound, int ttl, int scheduleDate, ch1 searchOptions) {
        CallRecordingSettingsFragment.finishWithTarget((CallRecordingSettingsFragment) this.aux, chatPickerFragment, targets);
        return true;
    }
}
