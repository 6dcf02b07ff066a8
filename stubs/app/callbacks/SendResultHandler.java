// Stand-in for the messenger client's SendResultHandler (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.callbacks;

public class SendResultHandler {
    /** Handles the reply to a send on the UI thread; the stand-in has nothing to update. */
    public static void handleResponse(SendResultHandler handler, org.telegram.tgnet.TLRPC.TL_error error, org.telegram.tgnet.TLObject response,
                                      int[] uploadedType, java.util.ArrayList messages, boolean paidBroadcast, org.telegram.tgnet.TLRPC.User user) {
    }
}
