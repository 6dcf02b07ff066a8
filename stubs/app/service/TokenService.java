// Stand-in for the payment-card token library's token service (outside code, renamed app.service).
// There is no payment provider here: every call is refused with an ApiException, so the payment
// form shows its error path.
package app.service;

import app.access.AccessRequest;
import app.bitstream.TokenRequest;
import app.error.ApiException;
import app.response.TokenResponse;

public final class TokenService {
    private TokenService() {
    }

    public static TokenResponse fetchToken(AccessRequest options, TokenRequest request) throws ApiException {
        throw new ApiException("The payment provider is not available");
    }
}
