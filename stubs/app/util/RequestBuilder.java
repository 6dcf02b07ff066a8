// Stand-in for the payment-card token library's request-options builder (outside code, renamed
// class in app.util): turns the access settings into the options a call is made with.
package app.util;

import app.access.AccessRequest;

public final class RequestBuilder {
    private RequestBuilder() {
    }

    public static AccessRequest build(AccessRequest api) {
        return api;
    }
}
