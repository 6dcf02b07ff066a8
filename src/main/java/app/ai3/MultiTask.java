/*
 * Task whose kind field selects its behaviour across three callback roles, with six untyped
 * arguments whose meaning depends on the kind. As a ThrowingTask it posts a list of request bodies
 * to one AI path in order and joins the returned text into a single StreamChunk. As a billing
 * listener it fills a store-payment purpose with the price from the first product detail and asks
 * the server whether that purchase is allowed. As a dialog listener it either updates a gift
 * sheet's labels and payload or removes a replies sender's history and blocks them, with optional
 * spam reporting.
 */
package app.ai3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.callbacks2.GiftCallback;
import app.callbacks2.RequestCallback2;
import app.colorpicker.CallbackPayload;
import app.task.SwitchRunnable;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BillingController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.GiftDialogView;
import org.telegram.ui.GiftPayload;
import org.telegram.ui.PremiumGiftSheet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.DialogClickListener;
import org.telegram.ui.ActionBar.ReportOptions;
import org.telegram.ui.Cells.CheckableCell;
import org.telegram.ui.Components.BlockRepliesCallback;
import org.telegram.ui.Components.UndoView;

public final class MultiTask implements ThrowingTask,
        BillingController.ProductDetailsResponseListenerLegacy, DialogClickListener {
    /**
     * Selects the branch in onProductDetailsResponse and onClick; run does not read it.
     */
    public final int kind;
    /**
     * arg1 to arg6 are cast per branch, so passing the wrong types for a kind fails with
     * ClassCastException when that branch runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    public MultiTask(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public void onProductDetailsResponse(x4.g billingResult, List list) {
        switch (kind) {
            default: {
                TLRPC.TL_inputStorePaymentPremiumGiveaway giveaway = (TLRPC.TL_inputStorePaymentPremiumGiveaway) this.arg1;
                TLRPC.TL_premiumGiftCodeOption option = (TLRPC.TL_premiumGiftCodeOption) this.arg2;
                ConnectionsManager connectionsManager = (ConnectionsManager) this.arg3;
                GiftCallback firstCallback = (GiftCallback) this.arg4;
                GiftCallback secondCallback = (GiftCallback) this.arg5;
                BaseFragment fragment = (BaseFragment) this.arg6;
                // At least one product detail is required, and only the first one is used.
                x4.l_2 details = (x4.l_2) list.get(0);
                x4.i_2 priceInfo = details.a();
                giveaway.currency = priceInfo.c;
                // The price is divided by 10^6 and then multiplied by 10 to the currency exponent,
                // and the cast truncates toward zero; e.g. 4990000 with exponent 2 gives 4.99 ×
                // 100 = 499.
                double value = priceInfo.b / Math.pow(10.0, 6.0);
                value *= Math.pow(10.0, BillingController.getInstance().getCurrencyExp(option.currency));
                giveaway.amount = (long) value;
                TLRPC.TL_payments_canPurchaseStore canPurchaseStore = new TLRPC.TL_payments_canPurchaseStore();
                canPurchaseStore.purpose = giveaway;
                // RequestCallback2 with selector 0 receives the callbacks, the product list, the
                // billing result, the fragment and the giveaway purpose to handle the server's
                // answer.
                connectionsManager.sendRequest(canPurchaseStore, new RequestCallback2(firstCallback, list, billingResult, secondCallback, fragment, giveaway, 0));
            }
            break;
            case 1: {
                TLRPC.TL_inputStorePaymentPremiumGiftCode code = (TLRPC.TL_inputStorePaymentPremiumGiftCode) this.arg1;
                TLRPC.TL_premiumGiftCodeOption option = (TLRPC.TL_premiumGiftCodeOption) this.arg2;
                ConnectionsManager connectionsManager = (ConnectionsManager) this.arg3;
                Utilities.Callback<Boolean> firstCallback = (Utilities.Callback) this.arg4;
                Utilities.Callback<Object[]> callback = (Utilities.Callback) this.arg5;
                BaseFragment fragment = (BaseFragment) this.arg6;
                x4.l_2 details = (x4.l_2) list.get(0);
                x4.i_2 priceInfo = details.a();
                code.currency = priceInfo.c;
                // Same price conversion as the giveaway branch, applied to a gift-code purpose.
                double value = priceInfo.b / Math.pow(10.0, 6.0);
                value *= Math.pow(10.0, BillingController.getInstance().getCurrencyExp(option.currency));
                code.amount = (long) value;
                TLRPC.TL_payments_canPurchaseStore canPurchaseStore = new TLRPC.TL_payments_canPurchaseStore();
                canPurchaseStore.purpose = code;
                // Selector 1 tells RequestCallback2 that this is the gift-code flow.
                connectionsManager.sendRequest(canPurchaseStore, new RequestCallback2(firstCallback, list, billingResult, callback, fragment, code, 1));
            }
        }
    }

    @Override
    public void onClick(AlertDialog dialog, int which) {
        switch (kind) {
            default:
                // Any kind other than 3 lands here, including kind 4 from the gift-sheet
                // constructor; the labels are refreshed before the payload is applied.
                PremiumGiftSheet sheet = (PremiumGiftSheet) arg1;
                String text = (String) arg2;
                GiftPayload payload = (GiftPayload) arg3;
                String currency = (String) arg4;
                String amount = (String) arg5;
                CallbackPayload payload2 = (CallbackPayload) arg6;
                GiftDialogView giftDialogView = sheet.view;
                giftDialogView.labels[0].setText(currency);
                giftDialogView.labels[1].setText(amount);
                giftDialogView.labels[2].setText(text);
                giftDialogView.refreshLabels(true, true);
                sheet.applyPayload(payload, payload2);
            break;
            case 3: {
                TLRPC.User user = (TLRPC.User) this.arg1;
                AccountInstance account = (AccountInstance) this.arg2;
                AccountFragment fragment = (AccountFragment) this.arg3;
                TLRPC.Chat chat = (TLRPC.Chat) this.arg4;
                MessageObject message = (MessageObject) this.arg5;
                CheckableCell[] checkBoxForUser = (CheckableCell[]) this.arg6;
                // A user sender's history is keyed by its positive id and a chat sender's by the
                // negated chat id, e.g. chat 123 becomes -123, so chat must be non-null whenever
                // user is null.
                if (user != null) {
                    account.getMessagesStorage().deleteUserChatHistory(fragment.getUserId(), user.id);
                } else {
                    account.getMessagesStorage().deleteUserChatHistory(fragment.getUserId(), -chat.id);
                }
                TLRPC.TL_contacts_blockFromReplies req = new TLRPC.TL_contacts_blockFromReplies();
                req.msg_id = message.getId();
                req.delete_message = true;
                req.delete_history = true;
                // The first checkbox turns on spam reporting; clearing the selection and showing
                // the undo notice happen only while the fragment is attached to an activity.
                if (checkBoxForUser[0].isChecked()) {
                    req.report_spam = true;
                    if (fragment.getParentActivity() != null) {
                        fragment.clearSelection();
                        UndoView undoView = fragment.undoView;
                        if (undoView != null) {
                            undoView.showAction(74, 0L, null);
                        }
                    }
                }
                // Sent whether or not the checkbox is checked; BlockRepliesCallback with selector
                // 0 handles the reply.
                account.getConnectionsManager().sendRequest(req, new BlockRepliesCallback(account, 0));
            }
        }
    }

    /**
     * Sends each body in turn to path and gathers the replies. A failure is thrown only when no
     * part succeeded or the request was cancelled; otherwise the partial text is delivered with
     * the error attached and done set.
     */
    @Override
    public void run() throws IOException, AiApiException, JSONException {
        AiClient client = (AiClient) this.arg1;
        ArrayList<byte[]> bodies = (ArrayList<byte[]>) this.arg2;
        CancelHandle request = (CancelHandle) this.arg3;
        String path = (String) this.arg4;
        String contentType = (String) this.arg5;
        AiResultCallback callback = (AiResultCallback) this.arg6;
        // inputTokens ends as the number of bodies and outputTokens counts successful replies;
        // e.g. 3 parts with the second failing gives 3 and 1.
        StreamChunk chunk = new StreamChunk();
        chunk.inputTokens = 1;
        chunk.inputTokens = bodies.size();
        StringBuilder text = new StringBuilder();
        Exception failure = null;
        // Parts go one at a time in list order, and the first failure stops the loop.
        for (byte[] body : bodies) {
            try {
                HttpResponse response = client.requestWithAuthRetry(request, "POST", path, contentType, body, "application/json", null);
                try {
                    if (response.statusCode >= 300) {
                        throw new AiApiException(AiClient.readError(response));
                    }
                    JSONObject root = new JSONObject(AiClient.readAll(response.body));
                    String chunkText = root.optString("text", "").trim();
                    if (!chunkText.isEmpty()) {
                        // A space joins two parts unless the character on either side of the join
                        // is CJK by AiClient.isCjkChar; e.g. "hello" and "world" give "hello
                        // world", while two CJK parts join directly.
                        if (text.length() > 0 && !AiClient.isCjkChar(text.charAt(text.length() - 1)) && !AiClient.isCjkChar(chunkText.charAt(0))) {
                            text.append(' ');
                        }
                        text.append(chunkText);
                    }
                    if (chunk.model == null) {
                        // The first non-empty language reported wins.
                        chunk.model = AiClient.optNonEmptyString("language", root);
                    }
                    root.optDouble("duration_seconds", root.optDouble("duration", 0.0));
                    chunk.outputTokens++;
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                response.close();
            } catch (Exception e) {
                failure = e;
                break;
            }
        }
        // rethrow passes the original exception on unwrapped, checked types included.
        if (failure != null && (chunk.outputTokens == 0 || request.cancelled)) {
            throw rethrow(failure);
        }
        chunk.text = text.toString();
        if (failure != null) {
            chunk.done = true;
            // API errors keep their server error; an IOException maps to network_error, and
            // anything else, such as a JSONException, to upstream_unavailable with status 0.
            chunk.error = failure instanceof AiApiException
                    ? ((AiApiException) failure).error
                    : new LuckgramAiError(failure instanceof IOException ? "network_error" : "upstream_unavailable", 0);
        }
        // Delivered on the UI thread through SwitchRunnable with selector 15.
        AndroidUtilities.runOnUIThread(new SwitchRunnable(15, callback, chunk));
    }

    /**
     * Builds the kind 3 dialog action that blocks a replies sender.
     */
    public MultiTask(TLRPC.User user, AccountInstance account, AccountFragment fragment, TLRPC.Chat chat, MessageObject message, CheckableCell[] checkBoxForUser, ReportOptions options) {
        this.kind = 3;
        this.arg1 = user;
        this.arg2 = account;
        this.arg3 = fragment;
        this.arg4 = chat;
        this.arg5 = message;
        this.arg6 = checkBoxForUser;
    }

    /**
     * Kind 4 constructor; its arguments are stored out of order so that arg2 is the text, arg3 the
     * payload, arg4 the currency and arg5 the amount, matching the casts in onClick.
     */
    public MultiTask(PremiumGiftSheet sheet, String currency, String amount, String text, GiftPayload payload, CallbackPayload callbackPayload) {
        this.kind = 4;
        this.arg1 = sheet;
        this.arg4 = currency;
        this.arg5 = amount;
        this.arg2 = text;
        this.arg3 = payload;
        this.arg6 = callbackPayload;
    }

    // Rethrows the given exception unchanged, whatever its checked type.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
