// Stand-in for the messenger client's payment form token callback (outside code): belongs to the
// payment screen and shows token errors there.
package org.telegram.ui;

import org.telegram.messenger.FileLog;

public class AuthTokenCallback {
    public final AuthTokenScreen screen;

    public AuthTokenCallback(AuthTokenScreen screen) {
        this.screen = screen;
    }

    public void onError(Exception error) {
        FileLog.e(error);
        if (!screen.closed) {
            screen.showError(error);
        }
    }
}
