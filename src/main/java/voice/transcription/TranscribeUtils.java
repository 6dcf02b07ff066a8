package voice.transcription;

import org.telegram.messenger.MessageObject;

/** Voice transcription checks used by the translation of transcriptions. */
public abstract class TranscribeUtils {

    /**
     * True while the message's transcription can still change: it is a voice or round message and
     * its transcription is not final yet.
     */
    public static boolean canTranscribe(MessageObject messageObject) {
        if (messageObject == null || messageObject.messageOwner == null) {
            return false;
        }
        return (messageObject.isVoice() || messageObject.isRoundVideo()) && !messageObject.messageOwner.voiceTranscriptionFinal;
    }
}
