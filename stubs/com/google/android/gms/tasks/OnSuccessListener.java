// Stand-in for the messenger client's OnSuccessListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
