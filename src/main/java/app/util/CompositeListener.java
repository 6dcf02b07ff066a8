/*
 * Passes each CallbackPayload to every PayloadListener in its list, in insertion order; the
 * constructor seeds the list with one ContextPayloadListener.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;

import app.colorpicker.CallbackPayload;

public final class CompositeListener implements PayloadListener {
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, ListenerOptions options) {
        // getClass fails with NullPointerException on null options before any listener is created.
        options.getClass();
        this.listeners.add(new ContextPayloadListener(context, options));
    }

    @Override
    public final void dispatch(CallbackPayload payload) {
        ArrayList listeners = this.listeners;
        // Size is read once, so a listener added during dispatch is not called in this pass.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((PayloadListener) listeners.get(i)).dispatch(payload);
        }
    }
}
