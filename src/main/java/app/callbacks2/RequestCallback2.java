/*
 * Lets one network response callback serve several reply flows. It stores six untyped captured
 * values and an int that chooses how to read them. When run receives the response object and
 * error, it casts the captured slots to the types that flow expects and builds a UiUpdateTask from
 * them plus the response. It then posts that task through AndroidUtilities.runOnUIThread, so all
 * follow-up work happens there. Each kind's slot layout is fixed by the casts in run, so whoever
 * builds an instance must fill the slots in the order that kind reads them.
 */
package app.callbacks2;

import android.app.Activity;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EntityTextView;
import org.telegram.ui.Components.StarsGiftCallback;
import org.telegram.ui.UserInfoActivity;

import app.article.UiUpdateTask;
import app.translate.TranslationUpdater;
import payments.StarsGiveawayCallback;

// Lambda-style RPC callback capturing all handler context.
public final class RequestCallback2 implements RequestDelegate {

    /**
     * Slots 1 to 6 have no fixed type, and each kind casts them differently. If the contents don't
     * match the kind, run fails with ClassCastException.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;
    /**
     * Selects the branch in run. Kinds 0 to 5 have their own cases, and any other value falls to
     * the default branch, which reads a text-with-entities request.
     */
    public final int kind;

    public RequestCallback2(
            Object captured1,
            Object captured2,
            Object captured3,
            Object captured4,
            Object captured5,
            Object captured6,
            int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
        this.captured6 = captured6;
    }

    @Override
    public final void run(TLObject object, TLRPC.TL_error error) {
        switch (kind) {
            case 0: {
                PaymentCallback callback = (PaymentCallback) this.captured1;
                List list = (List) this.captured2;
                x4.g result = (x4.g) this.captured3;
                PaymentCallback secondCallback = (PaymentCallback) this.captured4;
                BaseFragment fragment = (BaseFragment) this.captured5;
                TLRPC.TL_inputStorePaymentPremiumGiveaway giveaway =
                        (TLRPC.TL_inputStorePaymentPremiumGiveaway) this.captured6;
                // Argument order matters because UiUpdateTask has several constructors, and each
                // case passes its own trailing int (1, 2, 9, 10, 11 or 12). Cases 0 and 1 put the
                // error first, while cases 3 and 4 put the response object first.
                AndroidUtilities.runOnUIThread(
                        new UiUpdateTask(
                                error,
                                callback,
                                object,
                                list,
                                result,
                                secondCallback,
                                fragment,
                                giveaway,
                                1));
                break;
            }
            // Uses the same slot layout as case 0, but with Utilities.Callback callbacks and a
            // gift code purpose, posted with trailing int 2.
            case 1: {
                Utilities.Callback callback = (Utilities.Callback) this.captured1;
                List list = (List) this.captured2;
                x4.g result = (x4.g) this.captured3;
                Utilities.Callback secondCallback = (Utilities.Callback) this.captured4;
                BaseFragment fragment = (BaseFragment) this.captured5;
                TLRPC.TL_inputStorePaymentPremiumGiftCode giftCode =
                        (TLRPC.TL_inputStorePaymentPremiumGiftCode) this.captured6;
                AndroidUtilities.runOnUIThread(
                        new UiUpdateTask(
                                error,
                                callback,
                                object,
                                list,
                                result,
                                secondCallback,
                                fragment,
                                giftCode,
                                2));
                break;
            }
            case 2: {
                // The birthday case passes a UserInfoActivity, a TLObject from slot 2, the new
                // birthday, the full user info, an int array and a list. It uses the UiUpdateTask
                // constructor that takes no trailing int.
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.captured1;
                TLObject tLObject = (TLObject) this.captured2;
                TL_account.TL_birthday birthday = (TL_account.TL_birthday) this.captured3;
                TLRPC.UserFull userFull = (TLRPC.UserFull) this.captured4;
                int[] iArr = (int[]) this.captured5;
                ArrayList arrayList = (ArrayList) this.captured6;
                AndroidUtilities.runOnUIThread(
                        new UiUpdateTask(
                                userInfoActivity,
                                error,
                                tLObject,
                                birthday,
                                userFull,
                                object,
                                iArr,
                                arrayList));
                break;
            }
            case 3: {
                // Kinds 3 and 4 follow the seven-argument constructor's layout: details, list,
                // result, callback, activity, purpose. Here the callback slot is read as a
                // StarsGiveawayCallback.
                x4.l_2 details = (x4.l_2) this.captured1;
                List list = (List) this.captured2;
                x4.g result = (x4.g) this.captured3;
                StarsGiveawayCallback giveawayCallback = (StarsGiveawayCallback) this.captured4;
                Activity activity = (Activity) this.captured5;
                TLRPC.TL_inputStorePaymentStarsGiveaway giveaway =
                        (TLRPC.TL_inputStorePaymentStarsGiveaway) this.captured6;
                AndroidUtilities.runOnUIThread(
                        new UiUpdateTask(
                                object,
                                details,
                                result,
                                giveawayCallback,
                                activity,
                                giveaway,
                                list,
                                error,
                                9));
                break;
            }
            case 4: {
                // Same as case 3, except that the callback slot must be a StarsGiftCallback and
                // the purpose a stars gift.
                x4.l_2 details2 = (x4.l_2) this.captured1;
                List list2 = (List) this.captured2;
                x4.g result2 = (x4.g) this.captured3;
                StarsGiftCallback giftCallback = (StarsGiftCallback) this.captured4;
                Activity activity2 = (Activity) this.captured5;
                TLRPC.TL_inputStorePaymentStarsGift gift =
                        (TLRPC.TL_inputStorePaymentStarsGift) this.captured6;
                AndroidUtilities.runOnUIThread(
                        new UiUpdateTask(
                                object,
                                details2,
                                result2,
                                giftCallback,
                                activity2,
                                gift,
                                list2,
                                error,
                                10));
                break;
            }
            case 5: {
                // Kind 5 reads a boolean array from slot 1, the RequestCallback host from slot 2
                // and three strings. The error goes second to last, just before trailing int 11.
                boolean[] flags = (boolean[]) this.captured1;
                RequestCallback host = (RequestCallback) this.captured2;
                String text = (String) this.captured3;
                String otherText = (String) this.captured4;
                TranslationUpdater updater =
                        (TranslationUpdater) this.captured5;
                String lastText = (String) this.captured6;
                AndroidUtilities.runOnUIThread(
                        new UiUpdateTask(
                                flags,
                                host,
                                object,
                                text,
                                otherText,
                                updater,
                                lastText,
                                error,
                                11));

                break;
            }
            default: {
                // Like kind 5, this branch takes a boolean array and a host. Here slot 3 is a text
                // with entities, and slots 4 and 5 are the target text view and its font metrics.
                // The error goes before the last string instead of after it.
                boolean[] flags2 = (boolean[]) this.captured1;
                RequestCallback host2 = (RequestCallback) this.captured2;
                TLRPC.TL_textWithEntities entities = (TLRPC.TL_textWithEntities) this.captured3;
                EntityTextView textView = (EntityTextView) this.captured4;
                Paint.FontMetricsInt metricsInt =
                        (Paint.FontMetricsInt) this.captured5;
                String lastText2 = (String) this.captured6;
                AndroidUtilities.runOnUIThread(
                        new UiUpdateTask(
                                flags2,
                                host2,
                                object,
                                entities,
                                textView,
                                metricsInt,
                                error,
                                lastText2,
                                12));
                break;
            }
        }
    }

    /**
     * Fills the slots in the layout that kinds 3 and 4 read, and does not check kind. The callback
     * is typed Utilities.Callback2 here, but those kinds cast slot 4 to StarsGiveawayCallback or
     * StarsGiftCallback. The object passed must therefore also be of the type its kind expects, or
     * run throws.
     */
    public RequestCallback2(
            x4.l_2 details,
            x4.g result,
            Utilities.Callback2 callback,
            Activity activity,
            TLRPC.InputStorePaymentPurpose purpose,
            List list,
            int kind) {
        this.kind = kind;
        this.captured1 = details;
        this.captured3 = result;
        this.captured4 = callback;
        this.captured5 = activity;
        this.captured6 = purpose;
        this.captured2 = list;
    }
}
