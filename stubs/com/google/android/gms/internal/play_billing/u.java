// Stand-in for Play Billing (outside code, renamed in the commit): only the members
// media.video.EventForwarder calls.

package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class u {
    /** A billing result: response code a and debug message b. */
    public static class Result {
        public final int a;
        public final String b;

        public Result(int a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    /** Reads the response code from the returned intent; no intent or no extras is an error (6). */
    public static Result e(String tag, Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null) {
            h(tag, "Got null intent!");
            return new Result(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : 6;
        String message = extras.getString("DEBUG_MESSAGE", "");
        return new Result(responseCode, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
