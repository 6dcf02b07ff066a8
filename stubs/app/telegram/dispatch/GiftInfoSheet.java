// Stand-in for the gift info sheet of the messenger client (outside code, renamed in the commit): onResponse keeps the reply.
package app.telegram.dispatch;

import org.telegram.tgnet.TLObject;

public class GiftInfoSheet {
    public TLObject lastResponse;

    public static void onResponse(GiftInfoSheet sheet, int arg, TLObject response) {
        sheet.lastResponse = response;
    }

    public Object getPasswordInfo() { return null; }
    public void onPasswordVerified(Object p0, org.telegram.ui.TwoStepVerificationActivity p1) {}
    public Object getContext() { return null; }
    public void copyLink(CharSequence p0) {}
}
