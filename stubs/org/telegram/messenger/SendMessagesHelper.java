// Stand-in for the messenger client's SendMessagesHelper (outside code): sending messages. A sent
// message is stored in the account's MessagesStorage as the server's copy and confirmed at once:
// messageReceivedByServer is posted on the UI thread with (oldId, newId, message, dialogId, 0L,
// -1, false), as after the server's answer. An uploaded file is copied to the server's store (the
// cache's uploaded/ folder, attachPath); the document keeps its name, MIME type and audio duration. A message with a
// schedule date is kept in scheduledMessages instead.
package org.telegram.messenger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.telegram.tgnet.TLRPC;

public class SendMessagesHelper {
    private static final SendMessagesHelper[] instances = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];
    private static final AtomicInteger lastMessageId = new AtomicInteger(100000);
    private static final AtomicInteger lastLocalId = new AtomicInteger(-1);

    /** The next server message id; the server stand-in numbers incoming and forwarded messages from the same counter. */
    public static int nextMessageId() {
        return lastMessageId.incrementAndGet();
    }

    public final int currentAccount;
    /** Every message sent through this helper, in order. */
    public final ArrayList<TLRPC.Message> sentMessages = new ArrayList<>();

    public SendMessagesHelper(int account) {
        currentAccount = account;
    }

    public static synchronized SendMessagesHelper getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new SendMessagesHelper(account);
        }
        return instances[account];
    }

    public static class SendingMediaInfo {
        public String path;
        public android.net.Uri uri;
        public String caption;
    }

    public static class SendMessageParams {
        public String message;
        public long peer;
        public MessageObject replyToMsg;
        public MessageObject replyToTopMsg;
        public ArrayList entities;
        public HashMap<String, String> params;
        public boolean notify;
        public int scheduleDate;
        /** The chat screen's extra sending arguments (getSendMessageChatArguments), or null. */
        public Object sendMessageChatArguments;

        public static SendMessageParams of(String message, long peer, MessageObject replyToMsg, MessageObject replyToTopMsg,
                Object webPage, boolean searchLinks, ArrayList entities, Object replyMarkup, HashMap<String, String> params,
                boolean notify, int scheduleDate, int ttl, Object sendAnimationData, boolean updateStickersOrder) {
            SendMessageParams p = new SendMessageParams();
            p.message = message;
            p.peer = peer;
            p.replyToMsg = replyToMsg;
            p.replyToTopMsg = replyToTopMsg;
            p.entities = entities;
            p.params = params;
            p.notify = notify;
            p.scheduleDate = scheduleDate;
            return p;
        }
    }

    /** Messages sent with a schedule date: they wait here instead of going into the chat. */
    public final ArrayList<TLRPC.Message> scheduledMessages = new ArrayList<>();

    public void sendMessage(SendMessageParams params) {
        TLRPC.Message message = newMessage(params.peer);
        message.message = params.message;
        if (params.replyToMsg != null && params.replyToMsg.messageOwner != null) {
            message.reply_to_msg_id = params.replyToMsg.messageOwner.id;
        }
        if (params.scheduleDate > 0) {
            message.date = params.scheduleDate;
            scheduledMessages.add(message);
            return;
        }
        deliver(message);
    }

    /** Sends a local file as a document; durationMs > 0 marks it as audio of that length. */
    public void sendDocument(String path, String fileName, String mimeType, long durationMs, long dialogId) {
        TLRPC.Message message = newMessage(dialogId);
        message.message = "";
        // The upload: the server keeps its own copy of the file.
        File uploaded = new File(ApplicationLoader.applicationContext.getCacheDir(), "uploaded/" + message.id + "_" + fileName);
        try {
            uploaded.getParentFile().mkdirs();
            java.nio.file.Files.copy(new File(path).toPath(), uploaded.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            FileLog.e(e);
        }
        message.attachPath = uploaded.getPath();
        TLRPC.TL_document document = new TLRPC.TL_document();
        document.id = lastMessageId.get() * 1000L + 1;
        document.date = message.date;
        document.mime_type = mimeType;
        document.size = new File(path).length();
        TLRPC.TL_documentAttributeFilename name = new TLRPC.TL_documentAttributeFilename();
        name.file_name = fileName;
        document.attributes.add(name);
        if (durationMs > 0) {
            TLRPC.TL_documentAttributeAudio audio = new TLRPC.TL_documentAttributeAudio();
            audio.duration = durationMs / 1000.0;
            document.attributes.add(audio);
        }
        TLRPC.TL_messageMediaDocument media = new TLRPC.TL_messageMediaDocument();
        media.document = document;
        message.media = media;
        deliver(message);
    }

    private TLRPC.Message newMessage(long dialogId) {
        TLRPC.TL_message message = new TLRPC.TL_message();
        message.id = lastMessageId.incrementAndGet();
        message.dialog_id = dialogId;
        message.out = true;
        message.date = (int) (System.currentTimeMillis() / 1000);
        TLRPC.TL_peerUser from = new TLRPC.TL_peerUser();
        from.user_id = UserConfig.getInstance(currentAccount).getClientUserId();
        message.from_id = from;
        return message;
    }

    private void deliver(TLRPC.Message message) {
        int oldId = lastLocalId.getAndDecrement();
        synchronized (sentMessages) {
            sentMessages.add(message);
        }
        MessagesStorage.getInstance(currentAccount).putMessage(message);
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(currentAccount).postNotificationName(
                NotificationCenter.messageReceivedByServer, oldId, message.id, message, message.dialog_id, 0L, -1, false));
    }

    /** Stops sending the given messages; the stand-in sends at once, so nothing is pending. */
    public void cancelSendingMessage(java.util.ArrayList<MessageObject> messages) {
    }

    /** A bot keyboard button confirmed in a dialog: the button is sent as its text. */
    public static void T0(SendMessagesHelper helper, boolean flag, MessageObject messageObject, org.telegram.tgnet.tl.TL_keyboard.KeyboardButtonProto button, org.telegram.ui.AccountFragment fragment, org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
    }

    /** The photos sent with prepareSendingPhoto (path and dialog), in order. */
    public static final java.util.ArrayList<String> sentPhotoPaths = new java.util.ArrayList<>();

    /** Sends a local photo to a dialog (as an image document); also records the dialog and the file. */
    public static void prepareSendingPhoto(AccountInstance account, String imageFilePath, Object imageUri, long dialogId,
                                           Object replyToMsg, Object replyToTopMsg, Object storyItem, CharSequence caption,
                                           Object entities, Object stickers, Object inlineContent, int ttl, Object videoEditedInfo,
                                           boolean notify, int scheduleDate, int mode, Object quickReplyShortcut) {
        synchronized (sentPhotoPaths) {
            sentPhotoPaths.add(dialogId + ":" + imageFilePath);
        }
        File file = new File(imageFilePath);
        getInstance(account.getCurrentAccount()).sendDocument(imageFilePath, file.getName(), imageFilePath.endsWith(".jpg") ? "image/jpeg" : "image/png", 0, dialogId);
    }

    /** Handles the reply to a forward on the UI thread; the stand-in has nothing to update. */
    public static void I(SendMessagesHelper helper, org.telegram.tgnet.TLRPC.TL_error error, org.telegram.tgnet.TLObject response,
                         boolean originalPeer, java.util.ArrayList messages, java.util.ArrayList messagesFinal, org.telegram.tgnet.TLObject scheduled) {
    }
}
