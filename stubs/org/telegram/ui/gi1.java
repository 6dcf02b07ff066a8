// Stand-in for the messenger client's gi1 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class gi1 {
    /** Handles the reply to a password change on the UI thread; the stand-in has nothing to update. */
    public static void d0(gi1 fragment, org.telegram.tgnet.TLRPC.TL_error error, boolean hasEmail, org.telegram.tgnet.TLObject response,
                          byte[] value, String pass, org.telegram.tgnet.tl.TL_account.passwordInputSettings settings) {
    }
}
