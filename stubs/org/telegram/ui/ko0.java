// Stand-in for the messenger client's request-answer dispatcher (short name ko0, outside code):
// one RequestDelegate class that switches on kind. Stood in: the fork's kind 24 ("select all from
// sender": pages of messages.search by from_id, 100 at a time; found ids go to the chat screen's
// delegate, host.c(done) at the end) and kind 23 (batched forward: after each answer the next
// batch; an error stops the queue and says so).
package org.telegram.ui;

import app.messages.MessageSearchLoader;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class ko0 implements RequestDelegate {
    public final int kind;
    public final Object target;
    public final MessagesController controller;

    public ko0(int kind, Object target, MessagesController controller) {
        this.kind = kind;
        this.target = target;
        this.controller = controller;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        AndroidUtilities.runOnUIThread(() -> {
            switch (kind) {
                case 24: {
                    MessageSearchLoader loader = (MessageSearchLoader) target;
                    loader.requestId = 0;
                    if (error != null || !(response instanceof TLRPC.messages_Messages)) {
                        loader.endReached = true;
                        loader.host.c(false);
                        return;
                    }
                    TLRPC.messages_Messages res = (TLRPC.messages_Messages) response;
                    for (TLRPC.User user : res.users) {
                        controller.putUser(user, false);
                    }
                    for (TLRPC.Chat chat : res.chats) {
                        controller.putChat(chat, false);
                    }
                    int added = 0;
                    int lowestId = Integer.MAX_VALUE;
                    for (TLRPC.Message message : res.messages) {
                        lowestId = Math.min(lowestId, message.id);
                        if (loader.seenIds.add(message.id)) {
                            loader.host.selectedIds.add(message.id);
                            added++;
                        }
                    }
                    loader.searchCount += added;
                    if (added == 0 || res.messages.size() < 100) {
                        loader.endReached = true;
                        loader.host.c(true);
                    } else {
                        loader.searchMessages(lowestId);
                    }
                    return;
                }
                case 23: {
                    app.messages.ForwardBatchQueue queue = (app.messages.ForwardBatchQueue) target;
                    queue.requestId = 0;
                    if (queue.cancelled) {
                        return;
                    }
                    if (error != null) {
                        queue.cancelled = true;
                        queue.host.b.kc = null;
                        if (queue.host.b.lc != null) {
                            queue.host.b.lc.b();
                            queue.host.b.lc = null;
                        }
                        org.telegram.ui.Components.BulletinFactory.b0(queue.host.b).createErrorBulletin(error.text, null).show();
                        return;
                    }
                    if (response instanceof TLRPC.Updates) {
                        controller.processUpdates((TLRPC.Updates) response, false);
                    }
                    queue.batchIndex++;
                    queue.forwardNext();
                    return;
                }
                default:
                    return;
            }
        });
    }
}
