/*
 * Builds AI summaries of a chat or topic. loadHistory fetches one page of messages, formatMessages
 * turns the new ones into SummaryMessage entries kept in partSummaries, and requestSummary sends
 * text to AiClient. summarizeParts summarizes text split into parts and then merges the results in
 * one more request. cancel sets a flag that requestSummary checks and aborts both the pending AI
 * task and the in-flight network request, so no new AI request starts after it. The seen-ID set
 * persists across calls, so the same message is never added twice.
 */
package ai.summary;

import app.bitstream.PartSummaryCallback;

import android.content.Context;
import android.text.TextUtils;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.ChatMessage;
import app.ai3.LuckgramSettings;
import app.dispatch2.DeleteRequest;
import app.telegram.dispatch.RecentFeedComparator;

import app.callback.CountCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Pattern;

import org.telegram.messenger.HistoryResponseHandler;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class ChatSummarizer {
    /**
     * Handle of the last AI task, kept so cancel can stop it.
     */
    public CancelHandle pendingRequest;
    /**
     * Identifier of the last page request sent by loadHistory; while it is zero, cancel skips the
     * network cancel.
     */
    public int requestId;
    public final int accountId;
    public final long peerId;
    /**
     * A nonzero value selects the replies to that message instead of the whole chat history; it is
     * narrowed to int when sent.
     */
    public final long replyToMsgId;
    /**
     * Holds SummaryMessage entries across all formatMessages calls; summarizeParts has a parameter
     * of the same name that holds strings instead.
     */
    public final ArrayList partSummaries = new ArrayList();
    /**
     * IDs of messages already added, so overlapping pages add nothing new.
     */
    public final HashSet seenMessageIds = new HashSet();
    public boolean cancelled;

    public ChatSummarizer(int account, long peer, long topicId) {
        this.accountId = account;
        this.peerId = peer;
        this.replyToMsgId = topicId;
    }

    /**
     * Reads the remote limit "ai.max_input_chars", 60000 when unset, and clamps it to the int
     * range so a large remote value cannot overflow the cast.
     */
    public static int maxInputChars() {
        return (int) Math.min(Integer.MAX_VALUE, LuckgramSettings.getRemoteLong(60_000L, "ai.max_input_chars"));
    }

    public final void cancel() {
        cancelled = true;
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (requestId != 0) {
            ConnectionsManager.getInstance(accountId).cancelRequest(requestId, true);
        }
    }

    /**
     * Once cancelled, the call does nothing and leaves pendingRequest unchanged. Otherwise it
     * sends content as a single user message under the given prompt name and keeps the task
     * handle.
     */
    public final void requestSummary(Context context, String prompt, String content, SummaryListener listener) {
        if (cancelled) {
            return;
        }
        pendingRequest = AiClient.getInstance().runChatTask(context, prompt, null, null, Collections.singletonList(ChatMessage.userMessage(content)), false, new DeleteRequest(26, this, listener));
    }

    /**
     * Appends each new, non-service message with printable content to partSummaries, then reports
     * the running total to callback, not just the count this call added.
     */
    public final void formatMessages(ArrayList items, HashMap senderNames, CountCallback callback) {
        Collections.sort(items, new RecentFeedComparator(24));
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
        for (int i = 0, count = items.size(); i < count; i++) {
            TLRPC.Message msg = (TLRPC.Message) items.get(i);
            if (!(msg instanceof TLRPC.TL_messageService) && !seenMessageIds.contains(msg.id)) {
                String text;
                // A media label, if any, goes in front of the trimmed text: a photo captioned "hi"
                // gives "[Photo] hi" with the English labels, and an uncaptioned photo gives just
                // "[Photo]".
                String body = msg.message == null ? "" : msg.message.trim();
                String mediaLabel;
                TLRPC.MessageMedia media = msg.media;
                if (media instanceof TLRPC.TL_messageMediaPhoto) {
                    mediaLabel = AiErrorMessages.localize("[图片]", "[Photo]");
                } else if (media instanceof TLRPC.TL_messageMediaDocument && media.document != null) {
                    String fileName = null;
                    TLRPC.Document doc = media.document;
                    boolean isVoice = false, isRound = false, isSticker = false;
                    boolean isGif = false, isVideo = false, isAudio = false;
                    for (TLRPC.DocumentAttribute attr : doc.attributes) {
                        if (attr instanceof TLRPC.TL_documentAttributeAudio) {
                            if (attr.voice) {
                                isVoice = true;
                            } else {
                                isAudio = true;
                            }
                        } else if (attr instanceof TLRPC.TL_documentAttributeVideo) {
                            if (attr.round_message) {
                                isRound = true;
                            } else {
                                isVideo = true;
                            }
                        } else if (attr instanceof TLRPC.TL_documentAttributeSticker || attr instanceof TLRPC.TL_documentAttributeCustomEmoji) {
                            isSticker = true;
                        } else if (attr instanceof TLRPC.TL_documentAttributeAnimated) {
                            isGif = true;
                        } else if (attr instanceof TLRPC.TL_documentAttributeFilename) {
                            fileName = attr.file_name;
                        }
                    }
                    // Flags are checked in a fixed priority, so a document with both animated and
                    // video attributes is labelled GIF. With no flag set it becomes a file, such
                    // as "[File notes.pdf]", or "[File]" when there is no file-name attribute.
                    if (isVoice) {
                        mediaLabel = AiErrorMessages.localize("[语音]", "[Voice message]");
                    } else if (isRound) {
                        mediaLabel = AiErrorMessages.localize("[视频消息]", "[Video message]");
                    } else if (isSticker) {
                        mediaLabel = AiErrorMessages.localize("[贴纸]", "[Sticker]");
                    } else if (isGif) {
                        mediaLabel = "[GIF]";
                    } else if (isVideo) {
                        mediaLabel = AiErrorMessages.localize("[视频]", "[Video]");
                    } else if (isAudio) {
                        mediaLabel = AiErrorMessages.localize("[音乐]", "[Music]");
                    } else {
                        mediaLabel = AiErrorMessages.localize("[文件", "[File") + (fileName != null ? " " + fileName : "") + "]";
                    }
                } else if (media instanceof TLRPC.TL_messageMediaGeo || media instanceof TLRPC.TL_messageMediaGeoLive || media instanceof TLRPC.TL_messageMediaVenue) {
                    mediaLabel = AiErrorMessages.localize("[位置]", "[Location]");
                } else if (media instanceof TLRPC.TL_messageMediaContact) {
                    mediaLabel = AiErrorMessages.localize("[联系人]", "[Contact]");
                } else if (media instanceof TLRPC.TL_messageMediaPoll) {
                    TLRPC.Poll poll = ((TLRPC.TL_messageMediaPoll) media).poll;
                    mediaLabel = AiErrorMessages.localize("[投票] ", "[Poll] ") + (poll == null || poll.question == null ? "" : poll.question.text);
                } else {
                    mediaLabel = null;
                }
                if (mediaLabel != null) {
                    if (body.isEmpty()) {
                        body = mediaLabel;
                    } else {
                        body = mediaLabel + " " + body;
                    }
                }
                // Messages with neither text nor a known media type are left out.
                if (TextUtils.isEmpty(body)) {
                    continue;
                }
                // In the sender key, users are positive IDs and channels and groups are negative.
                // Without a sender, a channel post uses the channel and an incoming private
                // message uses the chat partner; otherwise the key stays 0.
                long peerKey = 0;
                if (msg.from_id instanceof TLRPC.TL_peerUser) {
                    peerKey = msg.from_id.user_id;
                } else if (msg.from_id instanceof TLRPC.TL_peerChannel) {
                    peerKey = -msg.from_id.channel_id;
                } else if (msg.from_id instanceof TLRPC.TL_peerChat) {
                    peerKey = -msg.from_id.chat_id;
                } else if (msg.peer_id instanceof TLRPC.TL_peerChannel) {
                    peerKey = -msg.peer_id.channel_id;
                } else if (msg.peer_id instanceof TLRPC.TL_peerUser && !msg.out) {
                    peerKey = msg.peer_id.user_id;
                }
                // An outgoing message without a resolved sender is labelled "Me"; an outgoing
                // message that carries a sender ID is named by lookup like any other.
                if (msg.out && peerKey == 0) {
                    text = AiErrorMessages.localize("我", "Me");
                } else {
                    // The name comes first from senderNames, then from the cached user (for user
                    // keys only); a name that is still empty shows as "?".
                    text = (String) senderNames.get(peerKey);
                    if (text == null && peerKey > 0) {
                        TLRPC.User user = MessagesController.getInstance(accountId).getUser(peerKey);
                        if (user != null) {
                            text = UserObject.getUserName(user);
                        }
                    }
                    if (TextUtils.isEmpty(text)) text = "?";
                }
                // The message date is in seconds, so it is scaled to milliseconds, and the pattern
                // is rendered in the device's default time zone.
                String time = timeFormat.format(new Date(msg.date * 1000L));
                partSummaries.add(new SummaryMessage(text, msg.id, time, body));
                seenMessageIds.add(msg.id);
            }
        }
        callback.onResult(partSummaries.size());
    }

    /**
     * Sends one page request ending at offsetId, for at most 100 messages even when loadCount is
     * larger. The response handler gets both the requested count and this capped limit, along with
     * the caller's list, names and callback.
     */
    public final void loadHistory(int offsetId, int loadCount, ArrayList items, HashMap senderNames, CountCallback callback) {
        MessagesController messagesController = MessagesController.getInstance(accountId);
        TLRPC.InputPeer inputPeer = messagesController.getInputPeer(peerId);
        int limit = Math.min(100, loadCount);
        TLObject request;
        if (replyToMsgId != 0) {
            TLRPC.TL_messages_getReplies replies = new TLRPC.TL_messages_getReplies();
            replies.peer = inputPeer;
            replies.msg_id = (int) replyToMsgId;
            replies.offset_id = offsetId;
            replies.limit = limit;
            request = replies;
        } else {
            TLRPC.TL_messages_getHistory history = new TLRPC.TL_messages_getHistory();
            history.peer = inputPeer;
            history.offset_id = offsetId;
            history.limit = limit;
            request = history;
        }
        this.requestId = ConnectionsManager.getInstance(accountId).sendRequest(request, new HistoryResponseHandler(this, items, callback, senderNames, messagesController, loadCount, limit));
    }

    // Summarizes the parts one after another, then merges the part summaries.
    public final void summarizeParts(Context context, ArrayList parts, int index, ArrayList partSummaries, ChatMessage2 finalCallback) {
        // Past the last part, the summaries are complete: a single summary is returned as is with
        // no extra request, and more than one are merged.
        if (index >= parts.size()) {
            if (partSummaries.size() == 1) {
                finalCallback.onResult((String) partSummaries.get(0));
                return;
            }
            Pattern citationPattern = SummaryParser.citationPattern;
            // After the merge instructions come "Part 1:", "Part 2:" and so on, each followed by
            // its summary; with no summaries at all, the prompt is just the instructions.
            StringBuilder combinePrompt = new StringBuilder("These are summaries of consecutive parts of one chat. Merge them into 3 to 8 bullet points, keeping the [#ID] citations.\nAfter each point, cite the message IDs it is based on, like [#123] or [#123, #456]. Use only IDs that appear in the messages.\n\n");
            for (int i = 0; i < partSummaries.size(); i++) {
                combinePrompt.append("Part ").append(i + 1).append(":\n").append((String) partSummaries.get(i)).append("\n\n");
            }
            String finalText = combinePrompt.toString();
            int maxChars = maxInputChars();
            // Cut to the input limit, which can drop the end of the last parts.
            if (finalText.length() > maxChars) {
                finalText = finalText.substring(0, maxChars);
            }
            requestSummary(context, "summary", finalText, finalCallback);
            return;
        }
        // Summarizes only the part at index; the PartSummaryCallback receives the lists, the index
        // and the final callback.
        requestSummary(context, "summary", (String) parts.get(index), new PartSummaryCallback(this, partSummaries, context, parts, index, finalCallback));
    }
}
