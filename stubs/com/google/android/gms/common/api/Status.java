// Stand-in for Google Play services' Status (outside code): a status code (h is the plain success status).
package com.google.android.gms.common.api;

public class Status {
    public static final Status h = new Status(0);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code <= 0;
    }
}
