// Stand-in for Google Play services' GoogleSignInOptions (outside code; sign-in is not rebuilt):
// b(json) reads the stored options, which fails on text that isn't JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {

    public static GoogleSignInOptions b(String json) throws JSONException {
        new JSONObject(json);
        return new GoogleSignInOptions();
    }
}
