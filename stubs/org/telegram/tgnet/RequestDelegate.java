// Stand-in for the messenger client's RequestDelegate (outside code): answer of a request.
package org.telegram.tgnet;

public interface RequestDelegate {
    void run(TLObject response, TLRPC.TL_error error);
}
