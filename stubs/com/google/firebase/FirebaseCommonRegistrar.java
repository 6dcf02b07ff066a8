// Stand-in for Firebase's common registrar (short members a, b: version values of the app).
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    public static String a(Context context) {
        return String.valueOf(context.getApplicationInfo().minSdkVersion);
    }

    public static String b(String value) {
        return value;
    }
}
