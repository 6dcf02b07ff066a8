// Stand-in for the messenger client's payment form token callback (outside code): belongs to the
// payment screen and receives token errors.
package org.telegram.ui;

import org.telegram.messenger.FileLog;

public class AuthTokenCallback {
    public final AuthTokenScreen screen;
    public Exception lastError;

    public AuthTokenCallback(AuthTokenScreen screen) {
        this.screen = screen;
    }

    public void onError(Exception error) {
        lastError = error;
        FileLog.e(error);
    }
}
