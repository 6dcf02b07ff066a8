/*
 * Routes one network response to one of seven handlers chosen by kind; each handler casts a
 * context object and a payload and uses the long selfId. Kinds 0 and 2 filter server results
 * against selfId. Kind 0 posts boost-capable chats to the UI thread, while kind 2 builds parallel
 * user and date lists and sends a follow-up participants request. The default branch matches
 * group-call participants to requested source ids and reports them to the call instance. Two typed
 * constructors set kind to 5 and 6, and the general one accepts any kind.
 */
package app.callbacks2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import app.task.SwitchRunnable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.voip.ConferenceCall;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.messenger.voip.VoipResponseRunnable;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.ui.Components.ParticipantsCallback;
import org.telegram.ui.Components.ParticipantsRequest;
import org.telegram.ui.Components.ReadMarkTask;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ReplyFragment;

import app.folders.LoadTask;
import app.telegram.dispatch.SpanRemoveTarget;
import app.telegram.dispatch.ActionTarget;
import app.media.GroupCallState;

/** Handles the response of one of several requests, selected by {@link #kind}. */
public final class MultiplexRequestDelegate implements RequestDelegate {
    /**
     * Branch selector: 0 to 5 have their own cases, and 6 or any other value takes the default
     * group-call branch.
     */
    public final int kind;
    public final Object context;
    /**
     * Kinds 0 and 2 use this id to exclude an entry from results; other kinds pass it on with the
     * response.
     */
    public final long selfId;
    public final Object payload;

    public MultiplexRequestDelegate(Object context, long selfId, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.selfId = selfId;
        this.payload = payload;
    }

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        int kind = this.kind;
        int index = 0;
        long selfId = this.selfId;
        Object payload = this.payload;
        Object context = this.context;
        switch (kind) {
            case 0:
                MessagesController messagesController = (MessagesController) context;
                BoostPeerPicker peerPicker = (BoostPeerPicker) payload;
                // Any other response, including an error reply, ends this branch without posting.
                if (response instanceof TLRPC.TL_contacts_found) {
                    TLRPC.TL_contacts_found resolved = (TLRPC.TL_contacts_found) response;
                    messagesController.putChats(resolved.chats, false);
                    ArrayList groupsResults = new ArrayList();
                    while (index < resolved.chats.size()) {
                        TLRPC.Chat chat = (TLRPC.Chat) resolved.chats.get(index);
                        // The input peer is built for every chat but kept only when the chat id
                        // differs from selfId and boosts are supported. Example: chats with ids 5
                        // (boostable), selfId and 8 (not boostable) yield a one-element list for
                        // chat 5.
                        TLRPC.InputPeer inputPeer = MessagesController.getInputPeer(chat);
                        if (chat.id != selfId && ChatObject.isBoostSupported(chat)) {
                            groupsResults.add(inputPeer);
                        }
                        index++;
                    }
                    // The filtered list goes to SwitchRunnable mode 25 even when empty.
                    AndroidUtilities.runOnUIThread(new SwitchRunnable(25, peerPicker, groupsResults));
                    return;
                }
                return;
            case 1:
                ConferenceCall conferenceCall = (ConferenceCall) context;
                Runnable runnable = (Runnable) payload;
                ConferenceCall.processResponse(selfId, runnable, conferenceCall, response, error);
                return;
            case 2:
                ReadMarkTask readMarkTask = (ReadMarkTask) context;
                TLRPC.Chat readChat = (TLRPC.Chat) payload;
                int account = readMarkTask.currentAccount;
                Integer noDate = 0;
                if (response instanceof Vector) {
                    ArrayList userIds = new ArrayList();
                    ArrayList dates = new ArrayList();
                    // userIds and dates stay index-aligned because every id added is paired with a
                    // date. Bare Long ids get date 0, readParticipantDate entries keep their date,
                    // other element types are skipped, and selfId is excluded in the loop.
                    // Example: selfId 3 and objects [7L, readDate(user 9, date 100)] give userIds
                    // [7, 9, 3] and dates [0, 100, 0] after the append below.
                    Iterator<Object> it = ((Vector) response).objects.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof Long) {
                            long userId = ((Long) next).longValue();
                            if (selfId != userId) {
                                userIds.add(Long.valueOf(userId));
                                dates.add(noDate);
                            }
                        } else if (next instanceof TLRPC.TL_readParticipantDate) {
                            TLRPC.TL_readParticipantDate readParticipantDate = (TLRPC.TL_readParticipantDate) next;
                            long participantId = readParticipantDate.user_id;
                            int readDate = readParticipantDate.date;
                            if (selfId != participantId) {
                                userIds.add(Long.valueOf(participantId));
                                dates.add(Integer.valueOf(readDate));
                            }
                        }
                    }
                    // selfId is appended once, last, with date 0; because the loop filtered it
                    // out, it cannot appear twice.
                    userIds.add(Long.valueOf(selfId));
                    dates.add(noDate);
                    ArrayList participantsList = new ArrayList();
                    // The same empty participantsList instance is shared by this callback and the
                    // ParticipantsRequest below.
                    ParticipantsCallback participantsCallback = new ParticipantsCallback(2, readMarkTask, participantsList);
                    // Channels request a recent-participants page capped at the account's
                    // chatReadMarkSizeThreshold, from offset 0. Basic groups fetch the full chat
                    // instead, and ParticipantsRequest gets mode 0 or 1 to mark which request was
                    // sent.
                    if (ChatObject.isChannel(readChat)) {
                        TLRPC.TL_channels_getParticipants getParticipants = new TLRPC.TL_channels_getParticipants();
                        getParticipants.limit = MessagesController.getInstance(account).chatReadMarkSizeThreshold;
                        getParticipants.offset = 0;
                        getParticipants.filter = new TLRPC.TL_channelParticipantsRecent();
                        getParticipants.channel = MessagesController.getInstance(account).getInputChannel(readChat.id);
                        ConnectionsManager.getInstance(account).sendRequest(getParticipants, new ParticipantsRequest(readMarkTask, userIds, participantsList, dates, participantsCallback, 0));
                        return;
                    } else {
                        TLRPC.TL_messages_getFullChat getFullChat = new TLRPC.TL_messages_getFullChat();
                        getFullChat.chat_id = readChat.id;
                        ConnectionsManager.getInstance(account).sendRequest(getFullChat, new ParticipantsRequest(readMarkTask, userIds, participantsList, dates, participantsCallback, 1));
                        return;
                    }
                }
                return;
            case 3:
                MessagesController messagesController2 = (MessagesController) context;
                ReplyFragment replyFragment = (ReplyFragment) payload;
                Pattern pattern = LaunchActivity.linkPattern;
                // selfId travels to LoadTask mode 10 with the controller, response and fragment;
                // the error is not passed.
                AndroidUtilities.runOnUIThread(new LoadTask(response, messagesController2, selfId, replyFragment, 10));
                return;
            case 4:
                ActionTarget actionTarget = (ActionTarget) context;
                Utilities.Callback callback = (Utilities.Callback) payload;
                // Same pattern as kind 3, but with LoadTask mode 20, an action target and a
                // callback.
                AndroidUtilities.runOnUIThread(new LoadTask(actionTarget, response, selfId, callback, 20));
                return;
            case 5:
                SpanRemoveTarget removeTarget = (SpanRemoveTarget) payload;
                MessagesController messagesController3 = (MessagesController) context;
                // getClass() throws NullPointerException if removeTarget is null, so a missing
                // payload fails here before anything is posted.
                removeTarget.getClass();
                AndroidUtilities.runOnUIThread(new VoipResponseRunnable(removeTarget, response, messagesController3, error, selfId));
                return;
            default:
                GroupCallState callState = (GroupCallState) context;
                int[] sources = (int[]) payload;
                int callAccount = callState.currentAccount;
                if (response instanceof TL_phone.groupParticipants) {
                    TL_phone.groupParticipants groupParticipants = (TL_phone.groupParticipants) response;
                    // Users and chats are stored for the call's account before the call instance
                    // is checked, so they are kept even when no instance exists.
                    MessagesController.getInstance(callAccount).putUsers(groupParticipants.users, false);
                    MessagesController.getInstance(callAccount).putChats(groupParticipants.chats, false);
                    if (callState.callInstance != null) {
                        UserConfig.getInstance(callAccount).getClientUserId();
                        ArrayList requestedParticipants = new ArrayList();
                        // For each requested source, in request order, the first participant with
                        // that source is taken, and sources with no match are dropped. Example:
                        // sources [11, 22, 33] against participants with sources 22 and 11 give
                        // [(p11, 11), (p22, 22)].
                        for (int source : sources) {
                            ArrayList<TLRPC.GroupCallParticipant> participants = groupParticipants.participants;
                            for (TLRPC.GroupCallParticipant groupCallParticipant : participants) {
                                if (groupCallParticipant.source == source) {
                                    requestedParticipants.add(new VoIPService.RequestedParticipant(groupCallParticipant, source));
                                    break;
                                }
                            }
                        }
                        // The matches are reported as an array together with selfId; a response
                        // that is not groupParticipants posts nothing.
                        callState.callInstance.onMediaDescriptionAvailable(selfId, (VoIPService.RequestedParticipant[]) requestedParticipants.toArray(new VoIPService.RequestedParticipant[0]));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Typed constructor setting kind 5; its parameter order (payload, context, selfId) differs
     * from the general constructor.
     */
    public MultiplexRequestDelegate(SpanRemoveTarget payload, MessagesController context, long selfId) {
        this.kind = 5;
        this.payload = payload;
        this.context = context;
        this.selfId = selfId;
    }

    /**
     * Typed constructor setting kind 6, which run handles in its default branch.
     */
    public MultiplexRequestDelegate(GroupCallState context, int[] payload, long selfId) {
        this.kind = 6;
        this.context = context;
        this.payload = payload;
        this.selfId = selfId;
    }
}
