// Stand-in for the payment-card token library's token service (outside code, renamed app.service):
// posts the card to the provider's token address and reads back {"type","id"}. No address, an
// HTTP error or an unreadable answer is an ApiException, as the library reports every failure.
package app.service;

import app.access.AccessRequest;
import app.bitstream.TokenRequest;
import app.error.ApiException;
import app.response.TokenResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class TokenService {
    private TokenService() {
    }

    public static TokenResponse fetchToken(AccessRequest options, TokenRequest request) throws ApiException {
        if (options.url == null || options.url.isEmpty()) {
            throw new ApiException("The payment provider is not available");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(options.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(("card=" + URLEncoder.encode(request.card, "UTF-8") + "&kind=" + request.kind).getBytes(StandardCharsets.UTF_8));
            if (connection.getResponseCode() != 200) {
                throw new ApiException("HTTP " + connection.getResponseCode());
            }
            JSONObject answer = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            return new TokenResponse(answer.getString("type"), answer.getString("id"));
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new ApiException(e.getMessage());
        }
    }
}
