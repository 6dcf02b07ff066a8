// Stand-in for the messenger client's GoogleSignInOptions (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static void b(String p0) {}
}
