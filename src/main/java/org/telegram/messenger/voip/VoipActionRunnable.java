/*
 * Defers one of seven callbacks by holding four untyped arguments and an integer kind, then
 * casting and forwarding them when run() executes. Kinds 0 to 5 each map to one static handler in
 * VoIPDebugToSend, NativeInstance, VoIPPreNotificationService or VoIPService. Every other value
 * goes to the group-call check handler. The caller must put each argument in the slot that its
 * kind's handler expects, because a non-null value of another type makes the cast throw
 * ClassCastException.
 */
package org.telegram.messenger.voip;

import android.content.Context;

import java.io.File;

import org.telegram.messenger.AccountInstance;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

public final class VoipActionRunnable implements Runnable {
    public final Object owner;
    public final Object payload;
    public final Object second;
    public final Object first;

    /**
     * Slots are filled in the order owner, payload, first, second, but several handlers take them
     * in another order.
     */
    public VoipActionRunnable(Object owner, Object payload, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    // Selects which callback the stored arguments are passed to
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            VoIPDebugToSend.sendDebugData((VoIPDebugToSend) this.owner, (VoIPDebugToSend.Data) this.payload, (File) this.first, (TL_phone.saveCallDebug) this.second);
                break;
            case 1:
            NativeInstance.onLevelsUpdated((NativeInstance) this.owner, (int[]) this.payload, (float[]) this.first, (boolean[]) this.second);
                break;
            case 2:
            // Kind 2 passes the Context and Runnable from first and second ahead of the response
            // and error held in owner and payload.
            TLObject tLObject = (TLObject) this.owner;
            TLRPC.TL_error tL_error = (TLRPC.TL_error) this.payload;
            VoIPPreNotificationService.onCallResponse((Context) this.first, (Runnable) this.second, tLObject, tL_error);
                break;
            case 3:
            VoIPService voipservice = (VoIPService) this.owner;
            TLObject tLObject2 = (TLObject) this.payload;
            // Here first carries the AccountInstance, which is passed before the service taken
            // from owner.
            VoIPService.onAccountRequestDone((AccountInstance) this.first, voipservice, tLObject2, (TLRPC.TL_error) this.second);
                break;
            case 4:
            VoIPService.onInviteExported((VoIPService) this.owner, (TLObject) this.payload, (TL_phone.PhoneCall) this.first, (TL_phone.exportGroupCallInvite) this.second);
                break;
            case 5:
            VoIPService voipservice2 = (VoIPService) this.owner;
            TLRPC.TL_error tL_error2 = (TLRPC.TL_error) this.payload;
            // The response sits in first and the error in payload, and they are passed in swapped
            // order relative to their slots.
            VoIPService.onBytesResponse(voipservice2, (TLObject) this.first, tL_error2, (byte[]) this.second);
                break;
            // This branch catches every kind outside 0 to 5, not only 6.
            default:
            VoIPService voipservice3 = (VoIPService) this.owner;
            TLRPC.TL_error tL_error3 = (TLRPC.TL_error) this.payload;
            VoIPService.onGroupCallChecked(voipservice3, (TLObject) this.first, tL_error3, (TL_phone.checkGroupCall) this.second);
                break;
        }
    }
}
