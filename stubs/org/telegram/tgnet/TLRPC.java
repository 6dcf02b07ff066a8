// Stand-in for the messenger client's TLRPC (outside code): the messenger protocol's data and
// request objects. Only the classes and fields the commit uses; Message serializes itself in a
// simple private layout so the storage stand-in can keep messages as blobs.
package org.telegram.tgnet;

import java.util.ArrayList;

public class TLRPC {
    public static class TL_error extends TLObject {
        public int code;
        public String text;

        public TL_error() {
        }

        public TL_error(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    public static class Vector extends TLObject {
        public ArrayList<Object> objects = new ArrayList<>();
    }

    // ---- peers ----

    public static class Peer extends TLObject {
        public long user_id;
        public long chat_id;
        public long channel_id;
    }

    public static class TL_peerUser extends Peer {
    }

    public static class TL_peerChat extends Peer {
    }

    public static class TL_peerChannel extends Peer {
    }

    public static class InputPeer extends TLObject {
        public long user_id;
        public long chat_id;
        public long channel_id;
        public long access_hash;
    }

    public static class TL_inputPeerEmpty extends InputPeer {
    }

    public static class TL_inputPeerSelf extends InputPeer {
    }

    public static class TL_inputPeerUser extends InputPeer {
    }

    public static class TL_inputPeerChat extends InputPeer {
    }

    public static class TL_inputPeerChannel extends InputPeer {
    }

    public static class InputUser extends TLObject {
        public long user_id;
        public long access_hash;
    }

    public static class TL_inputUser extends InputUser {
    }

    public static class TL_inputUserSelf extends InputUser {
    }

    // ---- users and chats ----

    public static class UserStatus extends TLObject {
        /** Until when the user counts as online (unix time; negative values mark recent states). */
        public int expires;
    }

    public static class User extends TLObject {
        public UserStatus status;
        public UserProfilePhoto photo;
        public long id;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public long access_hash;
        public boolean self;
        public boolean bot;
        public boolean deleted;
        public boolean premium;
        public int flags;
    }

    public static class TL_user extends User {
    }

    public static class UserProfilePhoto extends TLObject {
        public long photo_id;
        public FileLocation photo_small;
        public FileLocation photo_big;
    }

    public static class Chat extends TLObject {
        public long id;
        public String title;
        public String username;
        public long access_hash;
        public boolean megagroup;
        public boolean broadcast;
        public boolean creator;
        /** A community: chats, channels and bots gathered under it. */
        public boolean community;
        public int participants_count;
        public int flags;
    }

    public static class TL_chat extends Chat {
    }

    public static class TL_channel extends Chat {
    }

    public static class ChannelParticipant extends TLObject {
        public Peer peer;
        public int date;
    }

    public static class TL_channelParticipantCreator extends ChannelParticipant {
    }

    public static class TL_channelParticipantsAdmins extends TLObject {
    }

    /**
     * Adds a group, channel or bot (peer_id, a dialog id) to the user's community community_id;
     * with 0 a new community named title is made with it. Answered with the community.
     */
    public static class TL_communities_addPeer extends TLObject {
        public long community_id;
        public String title;
        public long peer_id;
    }

    public static class Dialog extends TLObject {
        public long id;
        public Peer peer;
        public boolean pinned;
    }

    // ---- messages ----

    public static class Message extends TLObject {
        public ArrayList<MessageEntity> entities = new ArrayList<>();
        /** Constructor id of the private blob layout written by serializeToStream. */
        public static final int CONSTRUCTOR = 0x4c0a1e21;

        public int id;
        public long dialog_id;
        public Peer from_id;
        public Peer peer_id;
        public int date;
        public String message;
        public boolean out;
        public int flags;
        public MessageMedia media;
        public int reply_to_msg_id;
        public String attachPath;
        /** Detected language of the text ("und" when detection failed). */
        public String originalLanguage;
        public String voiceTranscription;
        public boolean voiceTranscriptionFinal;
        public boolean voiceTranscriptionOpen;

        public static Message TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            // An unknown constructor gives null here even when exception is true; the real
            // Message.TLdeserialize throws in that case.
            if (constructor != CONSTRUCTOR) {
                return null;
            }
            // Every blob comes back as a TL_message; the real method picks the subclass, such as
            // TL_messageService, from the constructor it reads.
            Message result = new TL_message();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt32(exception);
            dialog_id = stream.readInt64(exception);
            long from = stream.readInt64(exception);
            if (from != 0) {
                // Any stored sender comes back as a user peer, and a stored 0 leaves from_id null;
                // the real readParams deserializes whatever Peer the stream holds (user, chat or
                // channel).
                from_id = new TL_peerUser();
                from_id.user_id = from;
            }
            date = stream.readInt32(exception);
            out = stream.readBool(exception);
            message = stream.readString(exception);
            reply_to_msg_id = stream.readInt32(exception);
            String fileName = stream.readString(exception);
            // Only a document that has a file name is rebuilt, in the same field order
            // serializeToStream writes it; other media the real Message reads (photo, geo, poll
            // and so on) are not in this layout, so media stays null for them.
            if (!fileName.isEmpty()) {
                // A file: its name, MIME type, size, local path and audio length.
                TL_document document = new TL_document();
                document.mime_type = stream.readString(exception);
                document.size = stream.readInt64(exception);
                attachPath = stream.readString(exception);
                TL_documentAttributeFilename name = new TL_documentAttributeFilename();
                name.file_name = fileName;
                document.attributes.add(name);
                // A negative value, which serializeToStream writes when the document had no audio
                // attribute, skips the audio attribute; for example 2500 gives an audio duration
                // of 2.5 seconds.
                long durationMs = stream.readInt64(exception);
                if (durationMs >= 0) {
                    TL_documentAttributeAudio audio = new TL_documentAttributeAudio();
                    audio.duration = durationMs / 1000.0;
                    document.attributes.add(audio);
                }
                media = new TL_messageMediaDocument();
                media.document = document;
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            // Unlike the real TL_message, which writes its TL constructor, flags and the fields
            // those flags select, this writes a fixed sequence; peer_id, flags and entities are
            // not written, so a round trip through TLdeserialize loses them.
            stream.writeInt32(CONSTRUCTOR);
            stream.writeInt32(id);
            stream.writeInt64(dialog_id);
            // Only user_id is written, so a sender held as a chat or channel peer is stored as 0
            // and read back as no sender.
            stream.writeInt64(from_id == null ? 0 : from_id.user_id);
            stream.writeInt32(date);
            stream.writeBool(out);
            stream.writeString(message == null ? "" : message);
            stream.writeInt32(reply_to_msg_id);
            Document document = media == null ? null : media.document;
            String fileName = "";
            long durationMs = -1;
            // Scans every attribute, and a later file name or audio attribute replaces an earlier
            // one; for example attributes [file name "a.ogg", audio 2.4996] give fileName "a.ogg"
            // and durationMs 2500, since Math.round(2499.6) is 2500.
            for (int i = 0; document != null && i < document.attributes.size(); i++) {
                DocumentAttribute attr = document.attributes.get(i);
                if (attr instanceof TL_documentAttributeFilename) {
                    fileName = attr.file_name;
                } else if (attr instanceof TL_documentAttributeAudio) {
                    durationMs = Math.round(attr.duration * 1000);
                }
            }
            stream.writeString(fileName);
            // With no file name nothing more is written, which matches readParams reading no
            // further fields; media without a file name attribute, such as a photo, is therefore
            // not kept.
            if (!fileName.isEmpty()) {
                stream.writeString(document.mime_type == null ? "" : document.mime_type);
                stream.writeInt64(document.size);
                stream.writeString(attachPath == null ? "" : attachPath);
                stream.writeInt64(durationMs);
            }
        }
    }

    public static class TL_message extends Message {
    }

    public static class MessagesFilter extends TLObject {
    }

    public static class TL_inputMessagesFilterEmpty extends MessagesFilter {
    }

    public static class messages_Messages extends TLObject {
        public ArrayList<Message> messages = new ArrayList<>();
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();
        public int count;
    }

    public static class TL_messages_messages extends messages_Messages {
    }

    public static class TL_messages_messagesSlice extends messages_Messages {
    }

    public static class Updates extends TLObject {
        public ArrayList<Object> updates = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();
        public ArrayList<Chat> chats = new ArrayList<>();
    }

    // ---- auth ----

    public static class TL_auth_acceptLoginToken extends TLObject {
        public byte[] token;
    }

    public static class TL_chatInviteJoinResultWebView extends TLObject {
        public ArrayList<User> users = new ArrayList<>();
        public long bot_id;
        public long query_id;
    }

    public static class InputGroupCall extends TLObject {
        public String slug;
        public long id;
    }

    public static class TL_inputGroupCallSlug extends InputGroupCall {
    }

    public static class TL_payments_applyGiftCode extends TLObject {
        public String slug;
    }

    public static class TL_payments_checkedGiftCode extends TLObject {
        public int flags;
        public int date;
        public int months;
    }

    // ---- requests ----

    public static class TL_messages_search extends TLObject {
        public int flags;
        public InputPeer peer;
        public String q;
        public InputPeer from_id;
        public int top_msg_id;
        public MessagesFilter filter;
        public int min_date;
        public int max_date;
        public int offset_id;
        public int add_offset;
        public int limit;
        public int max_id;
        public int min_id;
        public long hash;
    }

    public static class TL_messages_forwardMessages extends TLObject {
        public int flags;
        public boolean silent;
        public InputPeer from_peer;
        public ArrayList<Integer> id = new ArrayList<>();
        public ArrayList<Long> random_id = new ArrayList<>();
        public InputPeer to_peer;
        public int top_msg_id;
    }

    public static class TL_users_getUsers extends TLObject {
        public ArrayList<InputUser> id = new ArrayList<>();
    }

    public static class TL_contacts_resolveUsername extends TLObject {
        public int flags;
        public String username;
    }

    public static class TL_contacts_resolvedPeer extends TLObject {
        public ArrayList<User> users = new ArrayList<>();
    }

    public static class MessageMedia extends TLObject {
        public GeoPoint geo;
        public WebPage webpage;
        public Document document;
    }

    public static class TL_messageMediaDocument extends MessageMedia {
    }

    /** The results message of a giveaway: the channel that ran it and its launch message. */
    public static class TL_messageMediaGiveawayResults extends MessageMedia {
        public long channel_id;
        public int launch_msg_id;
    }

    public static class Document extends TLObject {
        public long id;
        public int date;
        public String mime_type;
        public long size;
        public java.util.ArrayList<DocumentAttribute> attributes = new java.util.ArrayList<>();
        public java.util.ArrayList<PhotoSize> thumbs = new java.util.ArrayList<>();
    }

    public static class BotInlineResult extends TLObject {
    }

    public static class TL_document extends Document {
    }

    public static class DocumentAttribute extends TLObject {
        public int w;
        public int h;

        public boolean round_message;
        public String file_name;
        public double duration;
        public boolean voice;
    }

    public static class TL_documentAttributeFilename extends DocumentAttribute {
    }

    public static class TL_documentAttributeAudio extends DocumentAttribute {
    }

    public static class PhoneCall extends TLObject {
        public long id;
    }

    // ---- translation ----

    public static class MessageEntity extends TLObject {
        public int offset;
        public int length;
        public String url;
        public boolean collapsed;
    }

    public static class TL_messageEntityBold extends MessageEntity {
    }

    public static class TL_messageEntityItalic extends MessageEntity {
    }

    public static class TL_messageEntityCode extends MessageEntity {
    }

    public static class TL_messageEntityPre extends MessageEntity {
    }

    public static class TL_messageEntityStrike extends MessageEntity {
    }

    public static class TL_messageEntityUnderline extends MessageEntity {
    }

    public static class TL_messageEntitySpoiler extends MessageEntity {
    }

    public static class TL_messageEntityTextUrl extends MessageEntity {
    }

    public static class TL_messageEntityBlockquote extends MessageEntity {
    }

    public static class TL_messageEntityMentionName extends MessageEntity {
        public long user_id;
    }

    public static class TL_inputMessageEntityMentionName extends MessageEntity {
        public InputUser user_id;
    }

    public static class TL_messageEntityCustomEmoji extends MessageEntity {
        public long document_id;
    }

    public static class TL_textWithEntities extends TLObject {
        public String text;
        public ArrayList<MessageEntity> entities = new ArrayList<>();
    }

    /** messages.translateText: flag 2 means the text list is the payload. */
    public static class TL_messages_translateText extends TLObject {
        public int flags;
        public InputPeer peer;
        public ArrayList<Integer> id = new ArrayList<>();
        public ArrayList<TL_textWithEntities> text = new ArrayList<>();
        public String to_lang;
    }

    public static class TL_messages_translateResult extends TLObject {
        public ArrayList<TL_textWithEntities> result = new ArrayList<>();
    }

    public static class Bool extends TLObject {
    }

    public static class TL_boolTrue extends Bool {
    }

    public static class TL_boolFalse extends Bool {
    }

    public static class TL_timezone extends TLObject {
        public String id;
        public String name;
    }

    public static class TL_help_timezonesList extends TLObject {
        public java.util.ArrayList<TL_timezone> timezones = new java.util.ArrayList<>();
        public int hash;
    }

    // ---- added for the AI chat summary and prompt builder (message kinds and history requests) ----

    public static class TL_messageService extends Message {
    }

    public static class TL_messageMediaPhoto extends MessageMedia {
    }

    /** A bot's invoice; provider: the payment provider's token address, from the payment form. */
    public static class TL_messageMediaInvoice extends MessageMedia {
        public String title;
        public String provider;
    }

    public static class TL_messageMediaGeo extends MessageMedia {
    }

    public static class TL_messageMediaGeoLive extends MessageMedia {
    }

    public static class TL_messageMediaVenue extends MessageMedia {
        public String title;
        public String address;
        public String provider;
        public long query_id;
        public String icon;
        public String emoji;
        /** The address parts of a story location. */
        public org.telegram.tgnet.tl.TL_stories.TL_geoPointAddress geoAddress;
    }

    public static class TL_messageMediaContact extends MessageMedia {
    }

    public static class TL_messageMediaPoll extends MessageMedia {
        public Poll poll;
    }

    public static class Poll extends TLObject {
        public TL_textWithEntities question;
    }

    public static class WebPage extends TLObject {
        public String url;
    }

    public static class TL_messageMediaWebPage extends MessageMedia {
    }

    public static class TL_documentAttributeVideo extends DocumentAttribute {
    }

    public static class TL_documentAttributeSticker extends DocumentAttribute {
    }

    public static class TL_documentAttributeCustomEmoji extends DocumentAttribute {
    }

    public static class TL_documentAttributeAnimated extends DocumentAttribute {
    }

    public static class TL_messages_getHistory extends TLObject {
        public InputPeer peer;
        public int offset_id;
        public int offset_date;
        public int add_offset;
        public int limit;
        public int max_id;
        public int min_id;
    }

    public static class TL_messages_getReplies extends TLObject {
        public InputPeer peer;
        public int msg_id;
        public int offset_id;
        public int offset_date;
        public int add_offset;
        public int limit;
        public int max_id;
        public int min_id;
    }

    public static class TL_updates extends Updates {
    }

    /** One update of an Updates batch (the server stand-in sends new messages so). */
    public static class Update extends TLObject {
    }

    public static class TL_updateNewMessage extends Update {
        public Message message;
    }

    public static class TL_messages_searchGlobal extends TLObject {
        public String q;
        public int limit;
        public int offset_id;
    }

    public static class FileLocation extends TLObject {
        public long volume_id;
        public int local_id;
        public int dc_id;
    }

    public static class TL_fileLocationToBeDeprecated extends FileLocation {
    }

    public static class PhotoSize extends TLObject {
        public byte[] bytes;

        public String type;
        public FileLocation location;
        public int w;
        public int h;
        public int size;
    }

    public static class TL_secureFile extends TLObject {
        public long id;
        public long access_hash;
        public long size;
        public int dc_id;
        public int date;
    }

    public static class SecureValueType extends TLObject {
    }

    public static class TL_secureValueTypeDriverLicense extends SecureValueType {
    }

    public static class TL_secureRequiredType extends TLObject {
        public SecureValueType type;
    }

    public static class GroupCall extends TLObject {
        public long id;
        public boolean join_muted;
    }

    public static class TL_messages_chats extends messages_Chats {
    }

    public static class messages_Chats extends org.telegram.tgnet.TLObject {
        public ArrayList<Chat> chats = new ArrayList<>();
    }

    public static class channels_ChannelParticipants extends TLObject {
        public java.util.ArrayList<ChannelParticipant> participants = new java.util.ArrayList<>();
        public java.util.ArrayList<User> users = new java.util.ArrayList<>();
        public java.util.ArrayList<Chat> chats = new java.util.ArrayList<>();
        public int count;
    }

    public static class TL_channels_channelParticipants extends channels_ChannelParticipants {
    }

    public static class TL_sponsoredMessage extends TLObject {
        public byte[] random_id;
        public String message;
    }

    public static class WallPaper extends TLObject {
        public long id;
        public String slug;
        public Document document;
    }

    public static class TL_wallPaper extends WallPaper {
    }

    public static class Photo extends TLObject {
        public long id;
        public int date;
        public java.util.ArrayList<PhotoSize> sizes = new java.util.ArrayList<>();
        public java.util.ArrayList<VideoSize> video_sizes = new java.util.ArrayList<>();
    }

    public static class TL_help_appUpdate extends TLObject {
        public int id;
        public String version;
        public String text;
    }

    public static class TL_help_noAppUpdate extends TLObject {
    }

    public static class TL_userProfilePhoto extends UserProfilePhoto {
    }

    public static class VideoSize extends TLObject {
        public String type;
        public FileLocation location;
        public int w;
        public int h;
        public int size;
    }

    public static class TL_photos_photo extends TLObject {
        public Photo photo;
        public java.util.ArrayList<User> users = new java.util.ArrayList<>();
    }

    public static class UserFull extends TLObject {
        public long id;
        public Photo profile_photo;
    }

    public static class TL_chatInviteExported extends TLObject {
        public String link;
        public String title;
    }

    public static class TL_chatInviteImporter extends TLObject {
        public long user_id;
        public int date;
    }

    public static class TL_channels_sponsoredMessageReportResultChooseOption extends TLObject {
        public String title;
    }

    public static class ChatFull extends org.telegram.tgnet.TLObject {
        public org.telegram.tgnet.TLRPC.ChatParticipants participants;
        public int participants_count;
    }

    public static class ChatParticipants extends org.telegram.tgnet.TLObject {
        public java.util.ArrayList<org.telegram.tgnet.TLObject> participants = new java.util.ArrayList<>();
    }

    public static class MessageExtendedMedia extends org.telegram.tgnet.TLObject {
    }

    public static class PollAnswer extends org.telegram.tgnet.TLObject {
    }

    public static class ReactionCount extends org.telegram.tgnet.TLObject {
        public Reaction reaction;
        public int count;
    }

    public static class Reaction extends org.telegram.tgnet.TLObject {
    }

    public static class TL_inputCheckPasswordSRP extends org.telegram.tgnet.TLObject {
    }

    public static class TL_messageMediaVideoStream extends MessageMedia {
        public Object call;
    }

    public static class TL_photoStrippedSize extends PhotoSize {
    }

    public static class TodoItem extends org.telegram.tgnet.TLObject {
    }

    // ---- top peers ----

    public static class TL_topPeer extends TLObject {
        public Peer peer;
        public double rating;
    }

    // ---- stickers ----

    public static class StickerSet extends TLObject {
        public long id;
        public long access_hash;
        public String title;
        public String short_name;
        public int hash;
    }

    public static class TL_messages_stickerSet extends TLObject {
        public StickerSet set;
        public ArrayList<Document> documents = new ArrayList<>();
    }

    // ---- geo ----

    public static class GeoPoint extends TLObject {
        public double lat;
        public double _long;
        public long access_hash;
    }

    public static class TL_geoPoint extends GeoPoint {
    }

    public static class TL_premiumGiftCodeOption extends TLObject {
        public int flags;
        public int users;
        public int months;
        public String store_product;
        public String currency;
        public long amount;
    }

    public static class TL_payments_canPurchaseStore extends TLObject {
        public TLObject purpose;
    }

    public static class TL_inputStorePaymentPremiumGiveaway extends TLObject {
        public String currency;
        public long amount;
    }

    public static class TL_inputStorePaymentPremiumGiftCode extends TLObject {
        public String currency;
        public long amount;
    }

    public static class TL_contacts_blockFromReplies extends TLObject {
        public boolean delete_message;
        public boolean delete_history;
        public boolean report_spam;
        public int msg_id;
    }

    // Named by the commit's merged request helpers (hub slice); fields are added as they are read.
    public static class InputInvoice extends TLObject {
    }

    public static class InputStorePaymentPurpose extends TLObject {
    }

    public static class GroupCallParticipant extends TLObject {
        public int source;
    }

    public static class InputCheckPasswordSRP extends TLObject {
    }

    public static class TL_inputInvoiceSlug extends InputInvoice {
    }

    public static class TL_inputInvoiceStars extends InputInvoice {
    }

    public static class TL_inputInvoicePremiumGiftCode extends InputInvoice {
    }

    public static class TL_inputStorePaymentAuthCode extends InputStorePaymentPurpose {
    }

    public static class TL_inputStorePaymentGiftPremium extends InputStorePaymentPurpose {
    }

    public static class TL_inputStorePaymentStarsGift extends InputStorePaymentPurpose {
    }

    public static class TL_inputStorePaymentStarsGiveaway extends InputStorePaymentPurpose {
    }

    public static class TL_channelParticipantsRecent extends TLObject {
    }

    public static class TL_channels_editCreator extends TLObject {
    }

    public static class TL_channels_getParticipants extends TLObject {
        public TLObject channel;
        public TLObject filter;
        public int offset;
        public int limit;
    }

    public static class TL_contacts_found extends TLObject {
        public java.util.ArrayList<Chat> chats = new java.util.ArrayList<>();
        public java.util.ArrayList<User> users = new java.util.ArrayList<>();
    }

    public static class TL_inputGroupCallInviteMessage extends TLObject {
    }

    public static class TL_messageActionStarGift extends TLObject {
    }

    public static class TL_messages_getFullChat extends TLObject {
        public long chat_id;
    }

    public static class TL_messages_getStickers extends TLObject {
    }

    public static class TL_messages_hideChatJoinRequest extends TLObject {
    }

    public static class TL_messages_sendQuickReplyMessages extends TLObject {
    }

    public static class TL_payments_giveawayInfoResults extends TLObject {
        public String gift_code_slug;
    }

    public static class TL_reactionCount extends ReactionCount {
    }

    public static class TL_readParticipantDate extends TLObject {
        public long user_id;
        public int date;
    }

    public static class TL_stickerSet extends StickerSet {
        /** Reads one element of a vector field of set (the stand-in reads nothing). */
        public static TLObject deserializeElement(TL_stickerSet set, InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_stickerSet_layer143 extends TL_stickerSet {
        public static TLObject deserializeElement(TL_stickerSet_layer143 set, InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }

    public static class TL_theme extends TLObject {
    }

    /** A contact of the server's contact list. */
    public static class TL_contact extends TLObject {
        public long user_id;
    }
}
