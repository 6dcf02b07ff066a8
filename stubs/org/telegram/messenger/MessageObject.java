// Stand-in for the messenger client's MessageObject (outside code): one message as the screens
// see it, around the protocol message (messageOwner).
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class MessageObject {
    public TLRPC.Message messageOwner;
    /** Played part of an audio message, 0..1. */
    public float audioProgress;
    public int currentAccount;
    public int type;
    public boolean isRestrictedMessage;
    public boolean forceUpdate;
    public boolean isMediaSpoilersRevealedInSharedMedia;
    /** A date separator row, not a message. */
    public boolean isDateObject;
    /** The fork's translation block shown under the message text (null when none). */
    public CharSequence luckgramTranslationBlock;
    /** The fork's translation block under a voice transcription, and the detected voice language. */
    public CharSequence luckgramVoiceTranslationBlock;
    public String luckgramVoiceLanguage;

    /** An album: messages sent together. */
    public static class GroupedMessages {
        public boolean hasCaption;
        public boolean isDocuments;
        public ArrayList<MessageObject> messages = new ArrayList<>();
    }

    public MessageObject(int account, TLRPC.Message message, boolean generateLayout, boolean checkMediaExists) {
        currentAccount = account;
        messageOwner = message;
    }

    public int getId() {
        return messageOwner == null ? 0 : messageOwner.id;
    }

    public long getDialogId() {
        return messageOwner == null ? 0 : messageOwner.dialog_id;
    }

    public boolean isOut() {
        return messageOwner != null && messageOwner.out;
    }

    /** The stand-in's messages carry text only. */
    public boolean isMediaEmpty() {
        return true;
    }

    public static long getPeerId(TLRPC.Peer peer) {
        if (peer == null) {
            return 0;
        }
        if (peer.user_id != 0) {
            return peer.user_id;
        }
        return peer.channel_id != 0 ? -peer.channel_id : -peer.chat_id;
    }

    /** Attaches (or with null removes) the fork's translation block under the text. */
    public void luckgramSetTranslation(CharSequence block) {
        luckgramTranslationBlock = block;
        forceUpdate = true;
    }

    public boolean isOutOwner() {
        return isOut();
    }

    public boolean isSponsored() {
        return false;
    }

    public boolean isAnimatedEmoji() {
        return false;
    }

    public boolean isDice() {
        return false;
    }

    public boolean isPoll() {
        return false;
    }

    /** Voice messages carry an audio document marked as voice. */
    public boolean isVoice() {
        if (messageOwner == null || !(messageOwner.media instanceof TLRPC.TL_messageMediaDocument) || messageOwner.media.document == null) {
            return false;
        }
        for (TLRPC.DocumentAttribute attribute : messageOwner.media.document.attributes) {
            if (attribute instanceof TLRPC.TL_documentAttributeAudio && attribute.voice) {
                return true;
            }
        }
        return false;
    }

    public boolean isRoundVideo() {
        return hasDocumentAttribute(TLRPC.TL_documentAttributeVideo.class, true);
    }

    public boolean isPhoto() {
        return messageOwner != null && messageOwner.media instanceof TLRPC.TL_messageMediaPhoto;
    }

    public boolean isVideo() {
        TLRPC.Document document = getDocument();
        if (document == null) {
            return false;
        }
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute instanceof TLRPC.TL_documentAttributeVideo && !attribute.round_message) {
                return true;
            }
        }
        return false;
    }

    public boolean isSticker() {
        return hasDocumentAttribute(TLRPC.TL_documentAttributeSticker.class, false);
    }

    public boolean isAnimatedSticker() {
        TLRPC.Document document = getDocument();
        return document != null && "application/x-tgsticker".equals(document.mime_type);
    }

    private boolean hasDocumentAttribute(Class<?> type, boolean roundOnly) {
        TLRPC.Document document = getDocument();
        if (document == null) {
            return false;
        }
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (type.isInstance(attribute) && (!roundOnly || attribute.round_message)) {
                return true;
            }
        }
        return false;
    }

    public static TLRPC.MessageMedia getMedia(TLRPC.Message message) {
        return message == null ? null : message.media;
    }

    public TLRPC.Document getDocument() {
        TLRPC.MessageMedia media = getMedia(messageOwner);
        return media instanceof TLRPC.TL_messageMediaDocument ? media.document : null;
    }

    /** The sender: a user id, or a negative chat/channel id. */
    public long getSenderId() {
        if (messageOwner == null) {
            return 0;
        }
        TLRPC.Peer from = messageOwner.from_id != null ? messageOwner.from_id : messageOwner.peer_id;
        return from == null ? 0 : getPeerId(from);
    }

    public boolean isVoiceTranscriptionOpen() {
        return messageOwner != null && messageOwner.voiceTranscriptionOpen;
    }

    public static class TextLayoutBlock {
    }

    public void generateThumbs(boolean p0) {}

    public MessageObject(int p0, Object p1) {
    }
}
