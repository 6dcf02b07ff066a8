/*
 * Defers one of two calls using three untyped arguments. Kind 0 passes a VoIPDebugToSend, a File
 * and a saveCallDebug request to VoIPDebugToSend.sendDebugFile, and any other kind passes a
 * VoIPService, a TL_error and a String to VoIPService.onErrorResponse.
 */
package org.telegram.messenger.voip;

import java.io.File;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

public final class VoipDebugRunnable implements Runnable {
    public final Object owner;
    public final Object file;
    public final Object request;

    public VoipDebugRunnable(Object owner, Object file, Object request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
        this.request = request;
    }

    // 0 sends the debug file, any other value reports an error to the service
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            VoIPDebugToSend.sendDebugFile((VoIPDebugToSend) this.owner, (File) this.file, (TL_phone.saveCallDebug) this.request);
                break;
            default:
            // In this branch the file slot holds the TL_error and the request slot holds a String,
            // so the field names do not describe what they carry here.
            VoIPService.onErrorResponse((VoIPService) this.owner, (TLRPC.TL_error) this.file, (String) this.request);
                break;
        }
    }
}
