/*
 * Implements many unrelated callback interfaces in one class, each call casting the stored target
 * to the type that use needs and forwarding to it. Where several uses share a method, kind picks
 * the branch and a default branch handles every other value. The blur, product details and web
 * message paths post their follow-up to the UI thread instead of running it directly.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BillingController;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.ActionPopup;
import org.telegram.ui.Components.DialogCallback;
import org.telegram.ui.Components.ItemClickListener;
import org.telegram.ui.Components.ResultListener;
import org.telegram.ui.Components.Switch;
import org.telegram.ui.Components.UiRunnable;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ValueChangeListener;
import org.webrtc.GlGenericDrawer;

import app.ai3.AiErrorMessages;
import app.ai4.Conversation;
import app.ai4.HistoryFragment;
import app.backup.CloudBackupFragment;
import app.telegram.dispatch.CellHolder;
import app.telegram.dispatch.ResultsLoader;
import app.telegram.dispatch.TimerSheet;
import app.telegram.dispatch.ValuePickerSheet;
import app.ui.extras.ProductOption;
import app.ui.layout.ActionDialog;
import app.ui.layout.InsetsLayout;
import app.ui.layout.PremiumOptionsLayout;
import agents.AgentSlot;
import agents.AgentsFragment;
import drawing.ContentDrawer;
import drawing.PreviewPanel;
import listeners.TimeChangedListener;

// Proxy that routes selected Telegram callbacks back to the wrapped object.
public final class TelegramCallbackAdapter implements
        org.telegram.ui.ActionBar.DialogButtonListener,
        ContentDrawer,
        o9.d_2,
        od.d_2,
        ItemClickListener,
        Vector.TLDeserializer,
        GlGenericDrawer.TextureCallback,
        org.telegram.ui.Components.voip.ProgressListener,
        v4.a_2,
        TimeChangedListener,
        q0.n_2,
        BillingController.ProductDetailsResponseListenerLegacy,
        ResultListener,
        Utilities.Callback5,
        ValueChangeListener {

    /**
     * Its runtime type must match what the method called for this kind casts it to; a mismatch
     * throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public TelegramCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreProgress(float progress, int direction) {}

    private final void ignoreOffset(float progress, int direction) {}

    @Override
    public Object C(o9.q_2 container) {
        // Kind 5 casts target to fa.a_2 before returning it, so a wrong type fails here; any other
        // kind returns target unchanged.
        switch (kind) {
            case 5:
                return (fa.a_2) target;
            default:
                return target;
        }
    }

    @Override
    public void onValueChanged(int value, int indicatorX, boolean fromUser) {
        ValuePickerSheet state = (ValuePickerSheet) target;
        // Only user-driven changes act. A new value updates selectedValue and its text, and
        // updateState(true) runs even when the value is unchanged.
        if (fromUser) {
            if (state.selectedValue != value) {
                state.selectedValue = value;
                state.valueText.setText(ValuePickerSheet.formatValue(value));
            }
            state.updateState(true);
        }
    }

    @Override
    public void onProgress(float progress, int direction) {
        int kind = this.kind;
    }

    @Override
    public q0.k1_2 L0(View view, q0.k1_2 windowInsets) {
        ((InsetsLayout) target).insetsTarget.applyInsets(windowInsets);
        return q0.k1_2.b;
    }

    @Override
    public boolean onItemLongClick(int index, View view) {
        switch (kind) {
            // Kind 8 opens the agent menu only for slots whose position is 1 and reports every
            // other slot as unhandled.
            case 8: {
                AgentsFragment fragment = (AgentsFragment) target;
                AgentSlot slot = (AgentSlot) fragment.items.get(index);
                int position = slot.position;
                if (position != 1) {
                    return false;
                }
                fragment.showAgentMenu(view, slot.agent);

                return true;
            }
        }
        HistoryFragment fragment = (HistoryFragment) target;
        ArrayList items = fragment.items;
        // An out-of-range index returns false before any cast or popup.
        if (index < 0 || index >= items.size()) {
            return false;
        }
        Conversation conversation = (Conversation) items.get(index);
        ActionPopup popup = ActionPopup.create(fragment, view);
        // Adds a single delete entry whose action is a WebActionRunnable built with 5, the
        // fragment and the pressed conversation.
        popup.addItem(
                R.drawable.msg_delete,
                AiErrorMessages.localize("\u5220\u9664\u5bf9\u8bdd", "Delete chat"),
                new org.telegram.ui.web.WebActionRunnable(5, fragment, conversation),
                true);
        popup.show();

        return true;
    }

    @Override
    public void onDrag(View view, float x, float y) {}

    @Override
    public boolean onDragStart(View view) {
        return false;
    }

    @Override
    public void onResult(int result) {
        Utilities.Callback2 callback = (Utilities.Callback2) target;
        // Result 1 reports TRUE, 3 reports nothing, and any other value, such as 0 or 2, reports
        // FALSE; the second argument is always null.
        if (result == 1) {
            callback.run(Boolean.TRUE, null);
        } else if (result != 3) {
            callback.run(Boolean.FALSE, null);
        }
    }

    @Override
    public void onTimeChanged(long time) {
        // Kind 18 passes the new time to an ActionDialog. Every other kind only refreshes a
        // TimerSheet and ignores time.
        switch (kind) {
            case 18:
                ((ActionDialog) target).setTime(time, true);

                return;
        }
        ((TimerSheet) target).refresh();
    }

    @Override
    public void w(int primaryPosition, float primaryAlpha, float secondaryPosition, od.e_2 side) {
        // None of the four arguments is read; the call only triggers a redraw, on a Switch for
        // kind 7 or otherwise on the CellHolder's view.
        switch (kind) {
            case 7:
                ((Switch) target).invalidate();

                return;
        }
        View view = ((CellHolder) target).view;
        // An AnimatedCell view gets refreshAnimation instead of a plain invalidate.
        if (view instanceof org.telegram.ui.Cells.AnimatedCell) {
            ((org.telegram.ui.Cells.AnimatedCell) view).refreshAnimation();
        } else {
            view.invalidate();
        }
    }

    @Override
    public TLObject deserialize(InputSerializedData inputSerializedData, int constructor, boolean exception) {
        // Kind 10 deserializes into a TL_stickerSet target, and every other kind treats the target
        // as a TL_stickerSet_layer143.
        switch (kind) {
            case 10:
                return TLRPC.TL_stickerSet.deserializeElement(
                        (TLRPC.TL_stickerSet) target, inputSerializedData, constructor, exception);
            default:
                return TLRPC.TL_stickerSet_layer143.deserializeElement(
                        (TLRPC.TL_stickerSet_layer143) target, inputSerializedData, constructor, exception);
        }
    }

    @Override
    public void drawContent(Canvas canvas, int i) {
        PreviewPanel call = (PreviewPanel) target;
        // save and restore bracket the translation so it does not shift anything the canvas draws
        // later.
        canvas.save();
        RectF bounds = call.bounds;
        // Moves the bounds' top-left corner to the canvas origin, then 30dp lower. For example,
        // bounds at (40, 100) with dp(30) of 30 translate by (-40, -70).
        canvas.translate(-bounds.left, -bounds.top + AndroidUtilities.dp(30.0f));
        call.drawPreview(canvas, true, i);
        canvas.restore();
    }

    @Override
    public void run(Object o, Object o2, Object o3, Object o4, Object o5) {
        // Casts the five values by position, so callers must pass them in applyResults' order or
        // the casts throw.
        ResultsLoader.applyResults(
                (ResultsLoader) target,
                (ArrayList) o,
                (Integer) o2,
                (Long) o3,
                (ArrayList) o4,
                (ArrayList) o5);
    }

    @Override
    public void run(Bitmap bitmap, int i) {
        org.telegram.ui.Components.voip.BlurBackground background =
                (org.telegram.ui.Components.voip.BlurBackground) target;
        // Skipped when the bitmap is null or its top-left pixel is 0, which is fully transparent
        // black.
        if (bitmap != null && bitmap.getPixel(0, 0) != 0) {
            // The blur radius is the larger side divided by 180 with integer division, but never
            // below 7. For example, 1920x1080 gives 10, 1280x720 gives 7, and 640x480 gives 3,
            // raised to 7.
            Utilities.stackBlurBitmap(
                    bitmap, Math.max(7, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 180));
            // The blurred bitmap goes to the UI thread through UiRunnable with 29.
            org.telegram.messenger.AndroidUtilities.runOnUIThread(
                    new UiRunnable(29, background, bitmap));
        }
    }

    @Override
    public void onButtonClick(org.telegram.ui.ActionBar.AlertDialog alertDialogBase, int i) {
        // Kinds 0, 1, 2, 15, 19 and 22 have their own actions. Any other kind treats target as a
        // Utilities.Callback and hands it alertDialogBase.getResult(i, true, true).
        switch (kind) {
            case 0: {
                TLRPC.TL_payments_giveawayInfoResults info = (TLRPC.TL_payments_giveawayInfoResults) target;
                BaseFragment fragment = LaunchActivity.getLastFragment();
                // With no last fragment, the gift code is not opened.
                if (fragment != null) {
                    GiftCodeLauncher.openGiftCode(fragment, info.gift_code_slug, null);
                }
                return;
            }
            case 1: {
                TextFormatter formatter = (TextFormatter) target;
                formatter.run();
                return;
            }
            case 2: {
                PendingAction action = (PendingAction) target;
                action.run();
                return;
            }
            case 15:
                ((org.telegram.ui.web.WebEventRunnable) target).run();
                return;
            case 19:
                ((org.telegram.messenger.MessengerRunnable) target).run();
                return;
            case 22: {
                CloudBackupFragment fragment = (CloudBackupFragment) target;
                CloudBackupFragment.reloadCloudState(fragment);

                return;
            }
        }
        ((Utilities.Callback) target).run(alertDialogBase.getResult(i, true, true));
    }

    @Override
    public void onItemClick(float x, float y, int which, View view) {
        // The coordinates and which are not used; only the target and the pressed view are passed
        // on.
        ItemsListView.handleItemClick((ItemsListView) target, view);
    }

    @Override
    public void onProductDetailsResponse(x4.g result, List list) {
        PremiumOptionsLayout layout = (PremiumOptionsLayout) target;
        ArrayList elements = layout.options;

        // Holds the highest matched price. It stays 0 when no option matches, and then every
        // maxPrice becomes 0.
        long price = 0L;

        Iterator it = list.iterator();
        while (it.hasNext()) {
            x4.l_2 details = (x4.l_2) it.next();
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                ProductOption product = (ProductOption) iterator.next();
                // Each details entry attaches to the first option whose store id equals details.c.
                // Options with a null id never match, and the break stops the search at the first
                // match.
                if (product.getStoreProductId() != null
                        && product.getStoreProductId().equals(details.c)) {
                    product.productDetails = details;
                    // The price is read after the details are attached to the option.
                    if (product.getPrice() > price) {
                        price = product.getPrice();
                    }

                    break;
                }
            }
        }

        Iterator iterator = elements.iterator();
        // Every option, matched or not, gets the same maxPrice; for example, matched prices 100
        // and 250 give all options 250.
        while (iterator.hasNext()) {
            ProductOption product = (ProductOption) iterator.next();
            product.maxPrice = price;
        }

        // The layout update is posted to the UI thread with VoipRunnable and 19; result is never
        // read.
        AndroidUtilities.runOnUIThread(new org.telegram.ui.Components.voip.VoipRunnable(layout, 19));
    }

    @Override
    public void h(WebView webView, b9.u message, Uri uri, boolean mainFrame, w4.g reply) {
        org.telegram.ui.web.BotWebView fragment =
                (org.telegram.ui.web.BotWebView) target;
        org.telegram.ui.web.BotWebContainer container = fragment.container;
        // A message is handled only when the WebView that sent it is target itself and the
        // container exists.
        if (webView != fragment || container == null) {
            return;
        }
        // The sender must also be container.webView, and message.b must be 0.
        if (webView != container.webView || message.b != 0) {
            container.logWarning("onBotWebMessage ignored: invalid source or payload");

            return;
        }
        String origin = org.telegram.ui.web.BotWebContainer.extractOrigin(uri == null ? null : uri.toString());
        // When checkOrigin is set, trustedOrigin must be non-empty and equal both the origin
        // extracted from uri and container.getOriginHost(). A null uri is passed to extractOrigin
        // as null.
        if (container.checkOrigin
                && (TextUtils.isEmpty(container.trustedOrigin) || !TextUtils.equals(container.trustedOrigin, origin)
                        || !TextUtils.equals(container.trustedOrigin, container.getOriginHost()))) {
            container.logWarning("onBotWebMessage ignored: untrusted origin");

            return;
        }
        org.telegram.ui.web.WebBridge policy = container.getBridge();
        try {
            message.i(0);
            String payload = (String) message.c;
            // A null payload, or one longer than 1048576 characters, is dropped.
            if (payload == null || payload.length() > 1048576) {
                container.logWarning("onBotWebMessage ignored: invalid payload length");

                return;
            }
            JSONObject obj = new JSONObject(payload);
            // getString throws JSONException when eventType is missing, and the catch below logs
            // it. Types of 1 to 128 characters pass.
            String type = obj.getString("eventType");
            if (type.isEmpty() || type.length() > 128) {
                container.logWarning("onBotWebMessage ignored: invalid event type");

                return;
            }
            // eventData is optional and stays null when absent. The event is then dispatched on
            // the UI thread through WebEventRunnable with 2.
            String dataStr = obj.optString("eventData", null);
            AndroidUtilities.runOnUIThread(
                    new org.telegram.ui.web.WebEventRunnable(container, webView, policy, type, dataStr, 2));
        } catch (JSONException jex) {
            // Malformed JSON is only logged, and nothing is dispatched.
            FileLog.e(jex);
        }
    }

}
