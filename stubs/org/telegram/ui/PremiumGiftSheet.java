// Stand-in for the messenger client's Premium gift sheet (outside code, named PremiumGiftSheet in
// the commit): its view, and applyPayload keeps the gift chosen.
package org.telegram.ui;

import android.content.Context;

public class PremiumGiftSheet {
    public final GiftDialogView view;
    public GiftPayload payload;
    public Object callbackPayload;

    public PremiumGiftSheet(Context context) {
        view = new GiftDialogView(context);
    }

    public void applyPayload(GiftPayload payload, Object callbackPayload) {
        this.payload = payload;
        this.callbackPayload = callbackPayload;
    }
}
