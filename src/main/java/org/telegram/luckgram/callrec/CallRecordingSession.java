package org.telegram.luckgram.callrec;

import android.widget.Toast;

import j$.util.DesugarCollections;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.ai3.AiErrorMessages;

import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;

/**
 * Waits for the server to confirm the uploaded call recording and for the transcript to be ready,
 * then deletes the local file and replies to the uploaded message with the transcript, split into
 * several messages when it is long.
 */
public final class CallRecordingSession implements NotificationCenter.NotificationCenterDelegate {
	/** Absolute paths of recording files that are still pending. */
	public static final Set<String> pendingSessions = DesugarCollections.synchronizedSet(new HashSet<>());

	public final int accountNum;
	public final File outputFile;

	public String fileName;
	public long dialogId;
	public MessageObject messageObject;
	public String transcriptText;
	public boolean fileMatched;
	public boolean recordingDone;

	public CallRecordingSession(int account, TLRPC.User user, File out, long dialogId, long callId) {
		this.accountNum = account;
		this.outputFile = out;
		this.dialogId = dialogId;
	}

	/**
	 * Once the upload is confirmed and the transcript is ready, deletes the local file and sends the
	 * transcript as replies to the uploaded message.
	 */
	public void sendTranscript() {
		if (!fileMatched || !recordingDone) {
			return; // waiting on the server reply and/or still transcribing
		}
		pendingSessions.remove(outputFile.getAbsolutePath());
		outputFile.delete();
		String transcript = transcriptText;
		if (transcript == null || messageObject == null) {
			return;
		}
		String part2Header = AiErrorMessages.localize("\u6587\u5b57\u7a3f\uff08\u7eed\uff09", "Transcript (continued)");
		java.util.ArrayList<String> chunks = new java.util.ArrayList<>();
		int len = transcript.length();
		int start = 0;
		while (start < len) {
			int end = Math.min(len, start + 4000);
			if (end < len) {
				// prefer breaking at a newline, then at a space, in the second half of the chunk
				int nl = transcript.lastIndexOf('\n', end);
				int sp = transcript.lastIndexOf(' ', end);
				int boundary = nl > start + 2000 ? nl
						: (sp > start + 2000 ? sp : -1);
				if (boundary > start) {
					end = boundary;
				}
			}
			String piece = transcript.substring(start, end).trim();
			if (!piece.isEmpty()) {
				chunks.add(chunks.isEmpty() ? piece : part2Header + "\n" + piece);
			}
			start = end;
		}
		for (String text : chunks) {
			SendMessagesHelper.SendMessageParams params = SendMessagesHelper.SendMessageParams.of(
					text, dialogId, messageObject, null, null, false, null, null, null, true, 0, 0, null,
					false);
			AccountInstance.getInstance(accountNum).getSendMessagesHelper().sendMessage(params);
		}
	}

	@Override
	public void didReceivedNotification(int id, int account, Object... args) {
		if (id != NotificationCenter.messageReceivedByServer || account != accountNum) {
			return;
		}
		if (args.length < 4 || !(args[2] instanceof TLRPC.Message) || !(args[3] instanceof Long) || ((Long) args[3]) != dialogId) {
			return;
		}
		TLRPC.Message sentMessage = (TLRPC.Message) args[2];
		TLRPC.MessageMedia media = sentMessage.media;
		if (media == null || media.document == null) {
			return;
		}
		boolean nameMatches = false;
		for (TLRPC.DocumentAttribute attr : media.document.attributes) {
			if (attr instanceof TLRPC.TL_documentAttributeFilename && fileName.equals(attr.file_name)) {
				nameMatches = true;
				break;
			}
		}
		if (!nameMatches) {
			return;
		}
		NotificationCenter.getInstance(accountNum).removeObserver(this, NotificationCenter.messageReceivedByServer);
		messageObject = new MessageObject(accountNum, sentMessage, false, false);
		fileMatched = true;
		String dialogName;
		if (dialogId == UserConfig.getInstance(accountNum).getClientUserId()) {
			dialogName = AiErrorMessages.localize("\u6536\u85cf\u5939", "Saved Messages");
		} else {
			MessagesController messagesController = MessagesController.getInstance(accountNum);
			if (DialogObject.isUserDialog(dialogId)) {
				dialogName = UserObject.getUserName(messagesController.getUser(dialogId));
			} else {
				TLRPC.Chat chat = messagesController.getChat(-dialogId);
				dialogName = chat != null ? chat.title : "";
			}
		}
		String msg = AiErrorMessages.isChineseLocale()
				? "\u901a\u8bdd\u5f55\u97f3\u5df2\u4fdd\u5b58\u5230\u300c" + dialogName + "\u300d"
				: "Call recording saved to " + dialogName;
		try {
			Toast.makeText(ApplicationLoader.applicationContext, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			FileLog.e(e);
		}
		sendTranscript();
	}
}
