/*
 * Splits a selection of messages into forward requests sent one batch at a time. The constructor
 * drops null messages and non-positive ids, groups the rest by source dialog in first-seen order,
 * sorts each group with a wc_2 comparator, and cuts it into batches of at most 100. forwardNext
 * sends the batch at batchIndex and stores the request handle in requestId. It reads batchIndex
 * and cancelled but never changes them. Once batchIndex passes the last batch and the queue is not
 * cancelled, it runs the completion steps on the host's fragment.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.wc_2;
import org.telegram.ui.kj_2;
import org.telegram.ui.ko0;
import org.telegram.ui.mi_2;
import org.telegram.ui.AccountFragment;

/**
 * 合并转发的批次队列。顺序:按源会话分组 → 每组内排序 → 每批≤100 →
 * 逐批串行发送直至发完。
 */
public final class ForwardBatchQueue {

    public final int accountId;
    public final long peerId;
    public final long topMessageId;
    public final boolean notify;
    public final kj_2 host;
    /**
     * Each batch holds messages from one source dialog only, so forwardNext can take from_peer
     * from its first message.
     */
    public final ArrayList<ArrayList<MessageObject>> batches = new ArrayList<>();
    /**
     * Counts kept messages only. For example, 250 messages from one chat with 3 invalid ids give
     * 247, in batches of 100, 100 and 47.
     */
    public final int totalCount;
    public int batchIndex;
    public int requestId;
    public boolean cancelled;

    public ForwardBatchQueue(final int accountId, final ArrayList<MessageObject> messages, final long peerId, final long topMessageId, final boolean notify, final kj_2 host) {
        this.accountId = accountId;
        this.peerId = peerId;
        this.topMessageId = topMessageId;
        this.notify = notify;
        this.host = host;
        // LinkedHashMap keeps the dialogs in the order their first message appears, so batches go
        // out dialog by dialog in that order.
        final LinkedHashMap<Long, ArrayList<MessageObject>> groups = new LinkedHashMap<>();
        for (final MessageObject msg : messages) {
            if (null == msg || msg.getId() <= 0) {
                continue;
            }
            ArrayList<MessageObject> group = groups.get(msg.getDialogId());
            if (null == group) {
                group = new ArrayList<>();
                groups.put(msg.getDialogId(), group);
            }
            group.add(msg);
        }
        int total = 0;
        for (final Map.Entry<Long, ArrayList<MessageObject>> entry : groups.entrySet()) {
            final ArrayList<MessageObject> group = entry.getValue();
            Collections.sort(group, new wc_2(27));
            // Steps by 100 and clamps the end with Math.min, so a group of 47 yields one batch.
            // subList is copied so that batches do not share a backing list.
            for (int i = 0; i < group.size(); i += 100) {
                batches.add(new ArrayList<>(group.subList(i, Math.min(group.size(), i + 100))));
            }
            total += group.size();
        }
        totalCount = total;
    }

    public final void forwardNext() {
        // A cancelled queue returns at once without the completion steps. A finished queue runs
        // them on each call that finds the index past the end.
        if (cancelled || batchIndex >= batches.size()) {
            if (!cancelled) {
                // 全部批次发完: 收尾并提示转发数量
                final long targetDialogId = host.a;
                final AccountFragment fragment = host.b;
                fragment.kc = null;
                if (!AccountFragment.Y3(fragment)) {
                    final Bulletin progress = fragment.lc;
                    if (progress != null) {
                        progress.b();
                        fragment.lc = null;
                    }
                    final BulletinFactory bulletin = BulletinFactory.b0(fragment);
                    // When this returns false, the selection is cleared and the undo view is shown
                    // with totalCount for the target dialog.
                    if (!bulletin.h0(totalCount, targetDialogId)) {
                        fragment.clearSelection();
                        final UndoView undoView = fragment.undoView;
                        if (undoView != null) {
                            undoView.showForDialog(targetDialogId, totalCount, 53);
                        }
                    }
                }
            }
            return;
        }
        final ArrayList<MessageObject> batch = batches.get(batchIndex);
        MessagesController messagesController = MessagesController.getInstance(accountId);
        TLRPC.TL_messages_forwardMessages req = new TLRPC.TL_messages_forwardMessages();
        req.to_peer = messagesController.getInputPeer(peerId);
        req.from_peer = messagesController.getInputPeer(batch.get(0).getDialogId());
        // Silent if the caller turned notifications off, or if mi_2.A returns true for the
        // "silent_" key and this peer.
        req.silent = !notify || mi_2.A("silent_", peerId, MessagesController.getNotificationsSettings(accountId), false);
        if (0 != topMessageId) {
            // The thread id is narrowed to int, and flag 0x200 marks top_msg_id as present.
            req.top_msg_id = (int) topMessageId;
            req.flags |= 0x200;
        }
        for (final MessageObject msg : batch) {
            req.id.add(msg.getId());
            // One random id is added per message id, in the same order.
            req.random_id.add(Utilities.random.nextLong());
        }
        requestId = ConnectionsManager.getInstance(accountId).sendRequest(req, new ko0(23, this, messagesController), 64);
    }
}
