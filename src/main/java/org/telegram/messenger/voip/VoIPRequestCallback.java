/*
 * Request callback that stores three untyped references and a kind code. When the response
 * arrives, it casts those references to the types the selected static handler expects and forwards
 * them with the response and error. The caller must pair each kind with objects of matching types,
 * because a mismatch only surfaces as a ClassCastException at response time. Kind 2 and the
 * default branch take the same argument types but go to different handlers, one for loading
 * participants and one for reloading them.
 */
package org.telegram.messenger.voip;

import java.util.ArrayList;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

public final class VoIPRequestCallback implements RequestDelegate {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        // Kind 0 saves call debug data, 1 sends a group-call message, 2 loads participants and 3
        // exports an invite.
        switch (kind) {
            case 0:
                VoIPDebugToSend.onSaveCallDebugResponse((VoIPDebugToSend) this.first, (VoIPDebugToSend.Data) this.second, (TL_phone.saveCallDebug) this.third, response, error);
                return;
            case 1:
                GroupCallMessagesController.onSendMessageResponse((GroupCallMessagesController) this.first, (CitationSpan) this.second, (GroupCallMessage) this.third, response, error);
                return;
            case 2:
                VoIPService.onParticipantsResponse((ArrayList) this.first, (ArrayList) this.second, (ParticipantsRequestCallback) this.third, response, error);
                return;
            case 3:
                VoIPService.onExportInviteResponse((VoIPService) this.first, (TL_phone.PhoneCall) this.second, (TL_phone.exportGroupCallInvite) this.third, response, error);
                return;
            default:
                // Every kind other than 0 to 3 reaches the reload handler, so an unknown code is
                // treated as a reload.
                VoIPService.onParticipantsReloadResponse((ArrayList) this.first, (ArrayList) this.second, (ParticipantsRequestCallback) this.third, response, error);
                return;
        }
    }

    /**
     * The three objects are stored without any type check; the casts in run() are the only
     * validation.
     */
    public VoIPRequestCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
