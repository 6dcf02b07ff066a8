/*
 * Fetches an auth token off the main thread with AsyncTask and reports it to an AuthTokenCallback.
 * doInBackground builds a TokenRequest for the client id and calls TokenService with a request
 * built from the AccessRequest. It wraps either the response or an ApiException in a TokenResult.
 * onPostExecute runs on the main thread: it writes the token as JSON onto the callback's screen
 * and posts a UI action, or passes the error to onError.
 */
package app.token;

import app.access.AccessRequest;

import app.bitstream.TokenRequest;

import app.error.ApiException;

import app.response.TokenResponse;

import app.service.TokenService;

import app.util.RequestBuilder;

import app.wrapper.MultiDelegate;

import android.os.AsyncTask;

import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.AuthTokenCallback;
import org.telegram.ui.AuthTokenScreen;
import org.telegram.ui.UiActionRunnable;

public final class TokenFetchTask extends AsyncTask<Void, Void, TokenResult> {
    public final MultiDelegate listener;
    public final String clientId;
    public final AccessRequest api;
    public final AuthTokenCallback callback;

    public TokenFetchTask(MultiDelegate listener,
                          String clientId,
                          AccessRequest api,
                          AuthTokenCallback callback) {
        this.listener = listener;
        this.clientId = clientId;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final TokenResult doInBackground(Void... ignored) {
        // Only ApiException is turned into a result; any other exception escapes doInBackground.
        try {
            TokenRequest request = new TokenRequest(clientId, 1);
            TokenResponse response = TokenService.fetchToken(
                    RequestBuilder.build(api),
                    request
            );
            return new TokenResult(response, null);
        } catch (ApiException err) {
            return new TokenResult(null, err);
        }
    }

    @Override
    public final void onPostExecute(TokenResult result) {
        TokenResponse response;
        Exception error;
        AuthTokenCallback cb = callback;

        // If fetchToken returns null without throwing, the result has neither token nor error, and
        // onError receives a RuntimeException.
        if ((response = result.token) != null) {

            AuthTokenScreen parent = cb.screen;
            // If the screen closed before the fetch finished, the token is dropped silently.
            if (parent.closed)
                return;

            // Locale.US keeps the output independent of the device locale; type "t" and id "42"
            // give {"type":"t", "id":"42"}.
            parent.tokenJson = String.format(Locale.US,
                    "{\"type\":\"%1$s\", \"id\":\"%2$s\"}",
                    (String) response.type, (String) response.id);

            AndroidUtilities.runOnUIThread(new UiActionRunnable(cb, 13));

        } else if ((error = result.error) != null) {
            cb.onError(error);
        }
        else
            cb.onError(new RuntimeException("Somehow got neither a token response or an error response"));
    }

}
