/*
 * Each page's reply moves to the UI thread, clears the summarizer's pending request id and stops
 * quietly if the summary was cancelled. A good page feeds its users and chats into the
 * MessagesController and into senderNames, and appends its messages to the shared items list. The
 * same items list, senderNames map and callback are passed to summarizer.loadHistory for the next
 * page, so pages add up in one place until formatMessages receives them.
 */
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

import ai.summary.ChatSummarizer;
import app.callback.CountCallback;

/**
 * The fork's history pager for the chat summary (in the client's package): collects sender names
 * and messages page by page until loadCount messages are in or the chat has no more, then has the
 * summarizer format them. A failed page ends the loading with what was collected.
 */
public final class HistoryResponseHandler implements RequestDelegate {
    public final ChatSummarizer summarizer;
    public final ArrayList items;
    public final CountCallback callback;
    public final HashMap senderNames;
    public final MessagesController messagesController;
    public final int loadCount;
    public final int limit;

    public HistoryResponseHandler(ChatSummarizer summarizer, ArrayList items, CountCallback callback, HashMap senderNames,
                                  MessagesController messagesController, int loadCount, int limit) {
        this.summarizer = summarizer;
        this.items = items;
        this.callback = callback;
        this.senderNames = senderNames;
        this.messagesController = messagesController;
        this.loadCount = loadCount;
        this.limit = limit;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        // The reply arrives off the UI thread, and the collected lists and summarizer fields are
        // plain objects, so all work on them is moved to the UI thread.
        AndroidUtilities.runOnUIThread(() -> onResponse(response, error));
    }

    public void onResponse(TLObject response, TLRPC.TL_error error) {
        // The id is cleared before the cancel check, so even a cancelled summary no longer points
        // at a finished request.
        summarizer.requestId = 0;
        if (summarizer.cancelled) {
            return;
        }
        // Ending here still formats whatever earlier pages added to items, possibly nothing.
        if (error != null || !(response instanceof TLRPC.messages_Messages)) {
            summarizer.formatMessages(items, senderNames, callback);
            return;
        }
        TLRPC.messages_Messages res = (TLRPC.messages_Messages) response;
        messagesController.putUsers(res.users, false);
        messagesController.putChats(res.chats, false);
        for (TLRPC.User user : res.users) {
            senderNames.put(user.id, UserObject.getUserName(user));
        }
        for (TLRPC.Chat chat : res.chats) {
            // Chats are keyed by negated id, so a user and a chat with the same numeric id get
            // separate entries.
            senderNames.put(-chat.id, chat.title);
        }
        items.addAll(res.messages);
        int received = res.messages.size();
        int remaining = loadCount - received;
        // A page shorter than limit means the chat has no older messages. With loadCount 100 and
        // limit 50, a first page of 50 leaves 50 to fetch; a second full page leaves 0, so
        // formatting starts.
        if (received > 0 && received >= limit && remaining > 0) {
            // Starting at MAX_VALUE lets any id replace it; the next request starts below the
            // oldest message of this page.
            int offsetId = Integer.MAX_VALUE;
            for (TLRPC.Message message : res.messages) {
                offsetId = Math.min(offsetId, message.id);
            }
            summarizer.loadHistory(offsetId, remaining, items, senderNames, callback);
            return;
        }
        summarizer.formatMessages(items, senderNames, callback);
    }
}
