// Stand-in for the messenger client's call plumbing (outside code): group-call notifications; showNotification records the last one.
package org.telegram.messenger.voip;

import android.content.Context;

public class VoIPGroupNotification {
    public static volatile int lastFirst;
    public static volatile int lastSecond;

    public static void showNotification(Context context, int first, int second) {
        lastFirst = first;
        lastSecond = second;
    }

    public static volatile Object lastGroupCallResponse;

    public static void onGroupCallResponse(int account, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        lastGroupCallResponse = response != null ? response : error;
    }
}
