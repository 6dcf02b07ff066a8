/*
 * One RequestDelegate class serves 28 branches: the constructor stores three call-site objects and
 * a kind, and run casts those slots to the types that kind expects. Most branches pass some mix of
 * the slots, the response and the error to a task posted with AndroidUtilities.runOnUIThread.
 * Kinds 18 and 19 call GiftInfoSheet directly on the thread that delivers the response, and kind 5
 * applies updates there before posting. Because the slots are plain Objects, a kind paired with
 * the wrong objects compiles but throws ClassCastException once the response arrives.
 */
package app.callbacks;

import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.j6_2;
import org.telegram.ui.ActionBar.k6_2;
import org.telegram.ui.Components.a20;
import org.telegram.ui.Components.b00;
import org.telegram.ui.Components.cz;
import org.telegram.ui.Components.nz0;
import org.telegram.ui.Components.r90;
import org.telegram.ui.Components.yz0;
import org.telegram.ui.w01;
import org.telegram.ui.xh_2;

import app.callbacks2.ApplyResultHandler;
import app.callbacks2.BirthdayUpdateHost;
import app.callbacks2.CompletionHandler;
import app.callbacks2.GiftCallback;
import app.task.SwitchRunnable;
import app.ui.extras.DelayedTask;
import app.voice.TaskDispatcher;
import app.ui.layout.DeferredUiTask;
import app.ui.layout.GiftPurchaseHandler;
import app.telegram.dispatch.GiftInfoSheet;
import app.telegram.dispatch.StarsPurchaseSheet;
import app.ui.sticker.ProgressHandle;

import app.stars.StarsPurchaseListener;
import app.chatlist.ChatListCache;
import app.chatlist.ChatListRequest;
import app.participants.ParticipantTask;
import app.calls.ChatListAdapter;
import app.calls.ProceedButton;
import app.streaming.StreamCallback;
import app.streaming.StreamResultTask;

// RPC response router: {@code kind} selects the handler, which hands the response
// over to the UI thread (or processes it directly for a few kinds).
public final class RequestResponseDelegate implements RequestDelegate {
    /**
     * Values 0 to 26 have their own cases; every other value, 27 included, takes the default
     * branch.
     */
    public final int kind;

    /**
     * Types depend on kind and nothing is checked until run casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last; first, second and third must be given in the order the chosen branch casts
     * them.
     */
    public RequestResponseDelegate(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        switch (kind) {
            case 0: {
                BusinessLinksHost callbacks = (BusinessLinksHost) first;
                TL_account.TL_businessChatLink link = (TL_account.TL_businessChatLink) second;
                Runnable onDone = (Runnable) third;
                // The response, link and completion runnable reach UiResponseRunnable; the error
                // is not passed in this branch.
                AndroidUtilities.runOnUIThread(new UiResponseRunnable(callbacks, response, link, onDone, 0));
                break;
            }
            case 1: {
                ConnectedBotsHost extendedCallbacks = (ConnectedBotsHost) first;
                TL_account.TL_connectedBot connectedBot = (TL_account.TL_connectedBot) second;
                TL_account.TL_businessBotRecipients businessBotRecipients = (TL_account.TL_businessBotRecipients) third;
                // Only the bot and its recipients reach the posted task; response and error are
                // dropped, so it is posted the same way whatever the outcome.
                AndroidUtilities.runOnUIThread(new TaskDispatcher(extendedCallbacks, connectedBot, businessBotRecipients, 6));
                break;
            }
            case 2: {
                QuickRepliesHost callbacks = (QuickRepliesHost) first;
                ArrayList msgItems = (ArrayList) second;
                TLRPC.TL_messages_sendQuickReplyMessages req = (TLRPC.TL_messages_sendQuickReplyMessages) third;
                // The task gets the response, the error, the message items and the original
                // request together.
                AndroidUtilities.runOnUIThread(new ClientUiTask(callbacks, response, msgItems, req, error));
                break;
            }
            case 3: {
                Utilities.Callback next = (Utilities.Callback) first;
                MessagesController messagesController = (MessagesController) second;
                Utilities.Callback errCallback = (Utilities.Callback) third;
                // Kinds 3 and 4 share this argument layout, error first and response third, and
                // differ in the object types and the trailing number.
                AndroidUtilities.runOnUIThread(new ClientUiTask(error, next, response, messagesController, errCallback, 6));
                break;
            }
            case 4: {
                org.telegram.messenger.s0_2 messageObject = (org.telegram.messenger.s0_2) first;
                MessagesController messagesController = (MessagesController) second;
                org.telegram.messenger.m2_2 callback = (org.telegram.messenger.m2_2) third;
                AndroidUtilities.runOnUIThread(new ClientUiTask(error, messageObject, response, messagesController, callback, 7));
                break;
            }
            case 5: {
                GiftCallback callbacks = (GiftCallback) first;
                MessagesController messagesController = (MessagesController) second;
                ApplyResultHandler callback = (ApplyResultHandler) third;
                // On error only the GiftCallback and error are posted; the ApplyResultHandler is
                // not handed over in that case.
                if (error != null) {
                    AndroidUtilities.runOnUIThread(new SwitchRunnable(26, callbacks, error));
                } else if (response != null) {
                    messagesController.processUpdates((TLRPC.Updates) response, false);
                    AndroidUtilities.runOnUIThread(new DelayedTask(callback, 14));
                }
                break;
            }
            case 6: {
                MessagesController messagesController = (MessagesController) first;
                RequestInfoHolder info = (RequestInfoHolder) second;
                CompletionHandler callback = (CompletionHandler) third;
                // Here the response leads and the error goes last, an order unlike kinds 3 and 4
                // that must follow the constructor being called.
                AndroidUtilities.runOnUIThread(new ClientUiTask(response, messagesController, info, callback, error, 8));
                break;
            }
            case 7: {
                BirthdayUpdateHost callbacks = (BirthdayUpdateHost) first;
                TLRPC.UserFull info = (TLRPC.UserFull) second;
                TL_account.TL_birthday birthday = (TL_account.TL_birthday) third;
                // Kinds 7 and 14 pass the same UserFull and birthday layout with response and
                // error, differing in host type and trailing number.
                AndroidUtilities.runOnUIThread(new ClientUiTask(callbacks, response, info, birthday, error, 9));
                break;
            }
            case 8: {
                j6_2 callbacks = (j6_2) first;
                k6_2 theme = (k6_2) second;
                TLRPC.TL_theme req = (TLRPC.TL_theme) third;
                // Only the response goes with the theme objects and request; the error is not
                // passed.
                AndroidUtilities.runOnUIThread(new UiResponseRunnable(response, callbacks, theme, req));
                break;
            }
            case 9: {
                cz callbacks = (cz) first;
                org.telegram.ui.ActionBar.AlertDialog[] progressDialogs = (org.telegram.ui.ActionBar.AlertDialog[]) second;
                org.telegram.ui.ActionBar.d3_2 message = (org.telegram.ui.ActionBar.d3_2) third;
                // Kinds 9 and 10 give xh_2 the response but not the error.
                AndroidUtilities.runOnUIThread(new xh_2(11, callbacks, progressDialogs, message, response));
                break;
            }
            case 10: {
                b00 callbacks = (b00) first;
                TLRPC.TL_messages_getStickers req = (TLRPC.TL_messages_getStickers) second;
                Runnable onDone = (Runnable) third;
                AndroidUtilities.runOnUIThread(new xh_2(12, callbacks, req, onDone, response));
                break;
            }
            case 11: {
                a20 callbacks = (a20) first;
                org.telegram.ui.ActionBar.BaseFragment listener = (org.telegram.ui.ActionBar.BaseFragment) second;
                ArrayList selected = (ArrayList) third;
                // Neither response nor error is passed: the task gets only the host, the fragment
                // and the selected list.
                AndroidUtilities.runOnUIThread(new org.telegram.ui.Cells.r0_2(callbacks, listener, selected, 14));
                break;
            }
            case 12: {
                ProceedButton proceedButton = (ProceedButton) first;
                org.telegram.ui.ActionBar.BottomSheet fragment = (org.telegram.ui.ActionBar.BottomSheet) second;
                Runnable onDone = (Runnable) third;
                // Only the error is passed here; kind 26 uses the same button and sheet slots but
                // passes the response instead.
                AndroidUtilities.runOnUIThread(new xh_2(error, proceedButton, fragment, onDone));
                break;
            }
            case 13: {
                nz0 fragment = (nz0) first;
                String link = (String) second;
                TextView textView = (TextView) third;
                // The link and text view travel with both error and response.
                AndroidUtilities.runOnUIThread(new ClientUiTask(fragment, link, error, response, textView, 22));
                break;
            }
            case 14: {
                yz0 callbacks = (yz0) first;
                TLRPC.UserFull userFull = (TLRPC.UserFull) second;
                TL_account.TL_birthday birthday = (TL_account.TL_birthday) third;
                AndroidUtilities.runOnUIThread(new ClientUiTask(callbacks, response, userFull, birthday, error, 23));
                break;
            }
            case 15: {
                org.telegram.ui.web.d1_2 callbacks = (org.telegram.ui.web.d1_2) first;
                String botName = (String) second;
                TLRPC.TL_inputInvoiceSlug invoice = (TLRPC.TL_inputInvoiceSlug) third;
                // Kinds 15 and 16 both give c0_2 the response and error, but in different argument
                // positions alongside different slot types.
                AndroidUtilities.runOnUIThread(new org.telegram.ui.web.c0_2(callbacks, error, botName, invoice, response));
                break;
            }
            case 16: {
                org.telegram.ui.web.d1_2 callbacks = (org.telegram.ui.web.d1_2) first;
                String[] botIdAndPayload = (String[]) second;
                org.telegram.ui.ActionBar.AlertDialog progressDialog = (org.telegram.ui.ActionBar.AlertDialog) third;
                AndroidUtilities.runOnUIThread(new org.telegram.ui.web.c0_2(callbacks, response, botIdAndPayload, error, progressDialog));
                break;
            }
            case 17: {
                GiftPurchaseHandler txnHandler = (GiftPurchaseHandler) first;
                TLRPC.TL_inputStorePaymentGiftPremium payGiftPremium = (TLRPC.TL_inputStorePaymentGiftPremium) second;
                TLRPC.TL_payments_canPurchaseStore canPurchase = (TLRPC.TL_payments_canPurchaseStore) third;
                // The explicit Object casts make the compiler pick a DeferredUiTask constructor
                // whose parameters accept Object in these positions instead of a more specific
                // overload.
                AndroidUtilities.runOnUIThread(new DeferredUiTask((Object) txnHandler, (Object) response, (Object) payGiftPremium,
                        (Object) error, (Object) canPurchase, 0));
                break;
            }
            case 18:
                // No thread hop happens here: GiftInfoSheet.onUniqueGiftResponse receives the
                // slots, response and error on the delivering thread.
                GiftInfoSheet.onUniqueGiftResponse((GiftInfoSheet) first, (ProgressHandle) second, (TL_stars.TL_starGiftUnique) third, response, error);
                break;
            case 19:
                // Also called directly, and without the error, so this handler sees only the
                // response.
                GiftInfoSheet.onStarGiftActionResponse((GiftInfoSheet) first, (TLRPC.TL_messageActionStarGift) second, (org.telegram.ui.ActionBar.AlertDialog) third, response);
                break;
            case 20: {
                StarsPurchaseSheet handler = (StarsPurchaseSheet) first;
                r90 refCell = (r90) second;
                TLRPC.TL_inputInvoiceStars invoice = (TLRPC.TL_inputInvoiceStars) third;
                // Kinds 20, 21 and 22 share the sheet and the stars invoice and differ in the
                // second slot (a cell, a Callback2, a purchase listener) and the trailing number.
                AndroidUtilities.runOnUIThread(new DeferredUiTask(handler, error, refCell, response, invoice, 3));
                break;
            }
            case 21: {
                StarsPurchaseSheet handler = (StarsPurchaseSheet) first;
                Utilities.Callback2 onSuccess = (Utilities.Callback2) second;
                TLRPC.TL_inputInvoiceStars invoice = (TLRPC.TL_inputInvoiceStars) third;
                AndroidUtilities.runOnUIThread(new DeferredUiTask(handler, error, onSuccess, response, invoice, 7));
                break;
            }
            case 22: {
                StarsPurchaseSheet handler = (StarsPurchaseSheet) first;
                StarsPurchaseListener onComplete = (StarsPurchaseListener) second;
                TLRPC.TL_inputInvoiceStars invoice = (TLRPC.TL_inputInvoiceStars) third;
                AndroidUtilities.runOnUIThread(new DeferredUiTask(handler, error, onComplete, response, invoice, 2));
                break;
            }
            case 23: {
                ChatListCache cache = (ChatListCache) first;
                int[] dialogIds = (int[]) second;
                ChatListRequest req = (ChatListRequest) third;
                // This DeferredUiTask constructor takes no trailing number; the id array is passed
                // by reference, so the task and the caller see the same elements.
                AndroidUtilities.runOnUIThread(new DeferredUiTask(cache, dialogIds, req, response, error));
                break;
            }
            case 24: {
                ParticipantTask task = (ParticipantTask) first;
                TL_stories.StoryItem storyItem = (TL_stories.StoryItem) second;
                Utilities.Callback next = (Utilities.Callback) third;
                // Only the response reaches w01 with the story item and callback; the error is
                // dropped.
                AndroidUtilities.runOnUIThread(new w01(task, response, storyItem, next, 22));
                break;
            }
            case 25: {
                ChatListAdapter adapter = (ChatListAdapter) first;
                org.telegram.ui.ActionBar.AlertDialog progressDialog = (org.telegram.ui.ActionBar.AlertDialog) second;
                TL_phone.getGroupCallStreamRtmpUrl req = (TL_phone.getGroupCallStreamRtmpUrl) third;
                // The progress dialog and the stream-URL request travel with both response and
                // error.
                AndroidUtilities.runOnUIThread(new DeferredUiTask(adapter, progressDialog, response, req, error));
                break;
            }
            case 26: {
                ProceedButton proceedButton = (ProceedButton) first;
                org.telegram.ui.ActionBar.BottomSheet fragment = (org.telegram.ui.ActionBar.BottomSheet) second;
                StreamCallback callback = (StreamCallback) third;
                AndroidUtilities.runOnUIThread(new StreamResultTask(proceedButton, response, fragment, callback, 0));
                break;
            }
            default: {
                // Arrays are passed by reference, so writes to completed by the posted task are
                // seen by any holder of the same array; the error is not passed in this branch.
                boolean[] completed = (boolean[]) first;
                org.telegram.ui.web.s_2 callback = (org.telegram.ui.web.s_2) second;
                TLRPC.UserFull requestId = (TLRPC.UserFull) third;
                AndroidUtilities.runOnUIThread(new StreamResultTask(response, completed, callback, requestId));
                break;
            }
        }
    }
}
