// Stand-in for the gift info sheet of the messenger client (outside code, renamed in the commit): onResponse keeps the reply.
package app.telegram.dispatch;

import org.telegram.tgnet.TLObject;

public class GiftInfoSheet {
    public TLObject lastResponse;
    public int[] offsets = new int[0];

    public static void onResponse(GiftInfoSheet sheet, int arg, TLObject response) {
        sheet.lastResponse = response;
    }

    public static void onUniqueGiftResponse(GiftInfoSheet sheet, app.ui.sticker.ProgressHandle progress, org.telegram.tgnet.tl.TL_stars.TL_starGiftUnique gift, TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        sheet.lastResponse = response;
    }

    public static void onStarGiftActionResponse(GiftInfoSheet sheet, org.telegram.tgnet.TLRPC.TL_messageActionStarGift action, org.telegram.ui.ActionBar.AlertDialog progress, TLObject response) {
        sheet.lastResponse = response;
        if (progress != null) {
            progress.dismiss();
        }
    }

    public Object getPasswordInfo() { return null; }
    public void onPasswordVerified(Object p0, org.telegram.ui.TwoStepVerificationActivity p1) {}
    public android.content.Context context;
    public android.content.Context getContext() { return context; }
    public void copyLink(CharSequence p0) {}
}
