// Stand-in for the messenger client's call plumbing (outside code): uploads a call's debug log; here it keeps what it was handed.
package org.telegram.messenger.voip;

import java.io.File;
import java.util.ArrayList;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

public class VoIPDebugToSend {
    public final ArrayList<Object> sent = new ArrayList<>();

    public static class Data {
        public String json;
    }

    public static void sendDebugFile(VoIPDebugToSend owner, File file, TL_phone.saveCallDebug request) {
        owner.sent.add(file);
    }

    public static void sendDebugData(VoIPDebugToSend owner, Data data, File file, TL_phone.saveCallDebug request) {
        owner.sent.add(data);
    }

    public static void onSaveCallDebugResponse(VoIPDebugToSend owner, Data data, TL_phone.saveCallDebug request, TLObject response, TLRPC.TL_error error) {
        owner.sent.add(response != null ? response : error);
    }
}
