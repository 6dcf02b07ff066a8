// Stand-in for the messenger client's call plumbing (outside code): the incoming-call pre-notification; onCallResponse runs the follow-up when the server answered.
package org.telegram.messenger.voip;

import android.content.Context;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class VoIPPreNotificationService {
    public static void onCallResponse(Context context, Runnable onDone, TLObject response, TLRPC.TL_error error) {
        if (onDone != null) {
            onDone.run();
        }
    }

    public static volatile Object lastRequestResponse;

    public static void onRequestResponse(int account, org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        lastRequestResponse = response != null ? response : error;
    }
}
