// Stand-in for the messenger client (outside code, renamed in the commit): video ads; nothing is shown here.
package org.telegram.messenger.video;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.ToastBuilder;

public class VideoAds {
    public Object lastShown;

    public static void showSponsoredMessage(VideoAds ads, ToastBuilder builder, TLRPC.TL_sponsoredMessage message) {
        ads.lastShown = message;
    }

    public static void showAdsResult(VideoAds ads, ToastBuilder builder, boolean[] result) {
        ads.lastShown = result;
    }

    /** Switches from one popup menu to the other (the ads menu's back step). */
    public static void c(org.telegram.ui.Components.z80 from, org.telegram.ui.Components.z80 to) {
        from.K(to);
    }

    /** The close button of an ad. */
    public static class CloseDrawable {
    }

    public boolean closed;

    public static void onCloseClick(VideoAds ads, CloseDrawable drawable, android.view.View view) {
        ads.closed = true;
    }

    public static void onAdClick(VideoAds ads, TLRPC.TL_sponsoredMessage message, android.view.View view) {
        ads.lastShown = message;
    }
}
