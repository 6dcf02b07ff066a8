/*
 * Dispatches a network response to one of sixteen handlers chosen by an integer kind: cases 0 to
 * 14, plus a default that catches every other value. Each handler casts the five untyped
 * constructor arguments by position to the types its kind expects. The creator must therefore pass
 * them in exactly that order, or run throws ClassCastException when the reply arrives. Fifteen
 * handlers only wrap the response, the error, or both, together with those arguments, in a task
 * posted through runOnUIThread. Kind 9 instead processes updates and consumes a store purchase on
 * the calling thread before posting its UI tasks.
 */
package app.callbacks2;

import android.content.Context;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BillingController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.ReportOptions;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.LinkTextCell;
import org.telegram.ui.Components.CodeInputAlert;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.PeerListAlert;
import org.telegram.ui.Components.StatusView;
import org.telegram.ui.Components.AvatarSetPopup;
import org.telegram.ui.FragmentOpener;
import org.telegram.ui.GroupCallInviteHost;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.OwnershipTransferHost;
import org.telegram.ui.PassportErrorHandler;
import org.telegram.ui.PassportFormCallback;
import org.telegram.ui.PassportRequestHost;
import org.telegram.ui.PaymentAuthHost;
import org.telegram.ui.PaymentAuthRunnable;
import org.telegram.ui.PurchaseFailureHandler;
import org.telegram.ui.PurchaseFailureRunnable;
import org.telegram.ui.ResolvedLinkTarget;
import org.telegram.ui.SentCodeRunnable;
import org.telegram.ui.TwoStepVerificationActivity;
import org.telegram.ui.AccountFragment;

import app.ai3.AiRunnable;
import app.velvavio.TranslationBatch;
import app.velvavio.TranslateTask;
import app.jobs.TaskCallback;
import app.links.LinkClickHandler;
import app.peers.PeerEntry;
import app.peers.PeerOptions;
import app.telegram.dispatch.ActionTarget;

/** Handles the response of one of several requests, selected by {@link #kind}. */
public final class MultiStepRequestDelegate implements RequestDelegate {
    /**
     * Branch selector for run: values 0 to 14 have their own case, and any other value, including
     * negatives, falls to the default translation branch.
     */
    public final int kind;
    /**
     * The five slots hold kind-specific objects whose type changes per kind. For example, first is
     * a GiftCodeCallback under kind 0, a Context under kind 6 and a boolean array under the
     * default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * kind comes last in the parameter list, and the objects are stored without any type check, so
     * a mismatch only shows up as a cast failure inside run.
     */
    public MultiStepRequestDelegate(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run(final TLObject response, final TLRPC.TL_error error) {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kinds 0 and 1 read the same five positions: a callback, a controller, a gift-code
            // invoice, a fragment and a second callback. They differ in the callback type cast and
            // in the trailing number, 0 or 1, handed to ClientUiTask.
            case 0:
                GiftCodeCallback giftCallback = (GiftCodeCallback) first;
                MessagesController messagesController = (MessagesController) second;
                TLRPC.TL_inputInvoicePremiumGiftCode giftCode = (TLRPC.TL_inputInvoicePremiumGiftCode) third;
                BaseFragment fragment = (BaseFragment) fourth;
                GiftCodeCallback giftCallback2 = (GiftCodeCallback) fifth;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(error, giftCallback, response, messagesController, giftCode, fragment, giftCallback2, 0));
                return;
            case 1:
                Utilities.Callback callback3 = (Utilities.Callback) first;
                MessagesController messagesController2 = (MessagesController) second;
                TLRPC.TL_inputInvoicePremiumGiftCode giftCode2 = (TLRPC.TL_inputInvoicePremiumGiftCode) third;
                BaseFragment fragment2 = (BaseFragment) fourth;
                Utilities.Callback callback4 = (Utilities.Callback) fifth;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(error, callback3, response, messagesController2, giftCode2, fragment2, callback4, 1));
                return;
            // Only the response is forwarded here, never the error, so AiRunnable mode 1 receives
            // no error details for a failed request.
            case 2:
                String[] strings = (String[]) first;
                FrameLayout frameLayout = (FrameLayout) second;
                StatusView statusView = (StatusView) third;
                ActionDialog actionDialog = (ActionDialog) fourth;
                ReportOptions reportOptions = (ReportOptions) fifth;
                AndroidUtilities.runOnUIThread(new AiRunnable(response, strings, frameLayout, statusView, actionDialog, reportOptions, 1));
                return;
            // As in kind 2, the error is dropped; the link cell, string and span travel with the
            // response to AiRunnable mode 3.
            case 3:
                AccountFragment accountFragment = (AccountFragment) first;
                LinkClickHandler linkHandler = (LinkClickHandler) second;
                LinkTextCell linkCell = (LinkTextCell) third;
                String str = (String) fourth;
                CharacterStyle characterStyle = (CharacterStyle) fifth;
                AndroidUtilities.runOnUIThread(new AiRunnable(accountFragment, linkHandler, linkCell, str, response, characterStyle, 3));
                return;
            // Unlike kind 3, both the original request object and the error go along, so
            // ClientUiTask mode 3 gets the request as well as the reply.
            case 4:
                AccountFragment accountFragment2 = (AccountFragment) first;
                TLObject request = (TLObject) second;
                ResolvedLinkTarget linkTarget = (ResolvedLinkTarget) third;
                String str2 = (String) fourth;
                LinkClickHandler linkHandler2 = (LinkClickHandler) fifth;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(accountFragment2, error, request, response, linkTarget, str2, linkHandler2, 3));
                return;
            // The invite's HashSet, message and join-call MessageObject are handed over with both
            // response and error to ClientUiTask mode 4.
            case 5:
                GroupCallInviteHost inviteHost = (GroupCallInviteHost) first;
                AlertDialog alertDialogBase = (AlertDialog) second;
                HashSet hashSet = (HashSet) third;
                TLRPC.TL_inputGroupCallInviteMessage inviteMessage = (TLRPC.TL_inputGroupCallInviteMessage) fourth;
                MessageObject joinCallMessage = (MessageObject) fifth;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(inviteHost, alertDialogBase, response, hashSet, inviteMessage, joinCallMessage, error, 4));
                return;
            // Error-only branch: the response object is not forwarded, so AiRunnable mode 4 gets
            // the outcome solely through error.
            case 6:
                Context context = (Context) first;
                ReportOptions reportOptions2 = (ReportOptions) second;
                PeerEntry peerEntry = (PeerEntry) third;
                ActionDialog actionDialog2 = (ActionDialog) fourth;
                Runnable runnable = (Runnable) fifth;
                AndroidUtilities.runOnUIThread(new AiRunnable(error, context, reportOptions2, peerEntry, actionDialog2, runnable, 4));
                return;
            // Response-only branch. The int array is passed by reference, so AiRunnable mode 5
            // shares the same array instance with whoever created this delegate.
            case 7:
                CodeInputAlert codeInputAlert = (CodeInputAlert) first;
                EditTextBoldCursor editTextBoldCursor = (EditTextBoldCursor) second;
                TextView textView = (TextView) third;
                TextView textView2 = (TextView) fourth;
                int[] counters = (int[]) fifth;
                AndroidUtilities.runOnUIThread(new AiRunnable(codeInputAlert, response, editTextBoldCursor, textView, textView2, counters, 5));
                return;
            // This ClientUiTask constructor takes no trailing mode number; it receives the dialog,
            // string, bundle, response, error and the original sendConfirmPhoneCode request.
            case 8:
                LaunchActivity launchActivity = (LaunchActivity) first;
                AlertDialog alertDialogBase2 = (AlertDialog) second;
                String str3 = (String) third;
                Bundle bundle = (Bundle) fourth;
                TL_account.sendConfirmPhoneCode sendConfirmPhoneCode = (TL_account.sendConfirmPhoneCode) fifth;
                Pattern pattern = LaunchActivity.linkPattern;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(launchActivity, alertDialogBase2, error, str3, bundle, response, sendConfirmPhoneCode));
                return;
            // Kind 9 is the only branch that does work before posting. An Updates response wins
            // regardless of error: each TL_updateSentPhoneCode found in it gets its own
            // SentCodeRunnable (mode 4), the updates are processed, the purchase is consumed, and
            // PaymentAuthRunnable mode 3 is posted last. A non-Updates response with a null error
            // does nothing, and a non-null error posts the failure runnable.
            case 9:
                PaymentAuthHost paymentHost = (PaymentAuthHost) first;
                TLRPC.TL_inputStorePaymentAuthCode authCode = (TLRPC.TL_inputStorePaymentAuthCode) second;
                Purchase purchase = (Purchase) third;
                TLRPC.TL_payments_canPurchaseStore canPurchaseStore = (TLRPC.TL_payments_canPurchaseStore) fourth;
                PurchaseFailureHandler failureHandler = (PurchaseFailureHandler) fifth;
                if (response instanceof TLRPC.Updates) {
                    TLRPC.Updates updates = (TLRPC.Updates) response;
                    ArrayList sentCodes = MessagesController.findUpdatesAndRemove(updates, TL_update.TL_updateSentPhoneCode.class);
                    // Each sent-code task is posted before processUpdates runs, so on the UI queue
                    // they precede the PaymentAuthRunnable posted below; an empty list posts none.
                    for (Object update : sentCodes) {
                        TL_update.TL_updateSentPhoneCode sentPhoneCode = (TL_update.TL_updateSentPhoneCode) update;
                        AndroidUtilities.runOnUIThread(new SentCodeRunnable(paymentHost, authCode, sentPhoneCode, 4));
                    }
                    paymentHost.parentFragment.getMessagesController().processUpdates(updates, false);
                    // Consumption runs on the thread delivering the response, using the purpose
                    // from the canPurchaseStore request and a null final argument.
                    BillingController.getInstance().consumeGiftPurchase(purchase, canPurchaseStore.purpose, null);
                    AndroidUtilities.runOnUIThread(new PaymentAuthRunnable(paymentHost, 3));
                    return;
                } else if (error == null) {
                    return;
                } else {
                    AndroidUtilities.runOnUIThread(new PurchaseFailureRunnable(failureHandler, 0));
                    return;
                }
            // Both the response and the request that produced it reach ClientUiTask mode 7, along
            // with the fragment opener, bundle, string and task callback.
            case 10:
                FragmentOpener fragmentOpener = (FragmentOpener) first;
                Bundle bundle2 = (Bundle) second;
                String str4 = (String) third;
                TaskCallback taskCallback = (TaskCallback) fourth;
                TLObject request2 = (TLObject) fifth;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(fragmentOpener, error, response, bundle2, str4, taskCallback, request2, 7));
                return;
            // The required-type entry, form callback and error handler ride along with the
            // response and error; this ClientUiTask constructor takes no mode number.
            case 11:
                PassportRequestHost passportHost = (PassportRequestHost) first;
                String str5 = (String) second;
                TLRPC.TL_secureRequiredType secureRequiredType = (TLRPC.TL_secureRequiredType) third;
                PassportFormCallback formCallback = (PassportFormCallback) fourth;
                PassportErrorHandler errorHandler = (PassportErrorHandler) fifth;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(passportHost, response, str5, secureRequiredType, formCallback, error, errorHandler));
                return;
            // The SRP password check, user, verification screen and editCreator request go to
            // AiRunnable mode 10 with only the error, never the response.
            case 12:
                OwnershipTransferHost transferHost = (OwnershipTransferHost) first;
                TLRPC.InputCheckPasswordSRP inputCheckPasswordSRP = (TLRPC.InputCheckPasswordSRP) second;
                TLRPC.User user = (TLRPC.User) third;
                TwoStepVerificationActivity verificationActivity = (TwoStepVerificationActivity) fourth;
                TLRPC.TL_channels_editCreator editCreator = (TLRPC.TL_channels_editCreator) fifth;
                AndroidUtilities.runOnUIThread(new AiRunnable(transferHost, error, inputCheckPasswordSRP, user, verificationActivity, editCreator, 10));
                return;
            // Both response and error go to a ClientUiTask constructor that takes no mode number,
            // together with the message, invoice, callback and popup.
            case 13:
                ActionTarget actionTarget = (ActionTarget) first;
                MessageObject messageObject = (MessageObject) second;
                TLRPC.InputInvoice inputInvoice = (TLRPC.InputInvoice) third;
                Utilities.Callback callback6 = (Utilities.Callback) fourth;
                AvatarSetPopup avatarSetPopup = (AvatarSetPopup) fifth;
                AndroidUtilities.runOnUIThread(new app.callbacks.ClientUiTask(actionTarget, response, messageObject, inputInvoice, callback6, avatarSetPopup, error));
                return;
            // The counter array and user array are shared by reference with AiRunnable mode 29,
            // which also receives the response but not the error.
            case 14:
                int[] counters2 = (int[]) first;
                MessagesController messagesController3 = (MessagesController) second;
                TLRPC.User[] users = (TLRPC.User[]) third;
                PeerOptions peerOptions = (PeerOptions) fourth;
                PeerListAlert peerListAlert = (PeerListAlert) fifth;
                AndroidUtilities.runOnUIThread(new AiRunnable(counters2, response, messagesController3, users, peerOptions, peerListAlert, 29));
                return;
            // Reached for every kind outside 0 to 14. The boolean array, occurrence list, tag and
            // batch go with response and error to RequestCallback mode 19.
            default:
                boolean[] loadingFlag = (boolean[]) first;
                TranslateTask controller = (TranslateTask) second;
                ArrayList occurrences = (ArrayList) third;
                String tag = (String) fourth;
                TranslationBatch batch = (TranslationBatch) fifth;
                AndroidUtilities.runOnUIThread(new RequestCallback(loadingFlag, controller, response, occurrences, tag, batch, error, 19));
                return;
        }
    }
}
