/*
 * Carries either a token response or an ApiException from TokenFetchTask's background step.
 */
package app.token;

import app.error.ApiException;

import app.response.TokenResponse;

public final class TokenResult {
    public final TokenResponse token;

    public final Exception error;

    public TokenResult(TokenResponse token, ApiException error) {
        this.error = error;
        this.token = token;
    }
}
