// Stand-in for Play Billing's Purchase (outside code). With billing unavailable none is ever made.
package com.android.billingclient.api;

public class Purchase {
    public final String originalJson;

    public Purchase(String originalJson) {
        this.originalJson = originalJson;
    }
}
