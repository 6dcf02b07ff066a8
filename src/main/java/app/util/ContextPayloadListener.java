package app.util;

import android.content.Context;

import app.colorpicker.CallbackPayload;

/**
 * The listener a CompositeListener starts with: built from the context and options. Nothing in
 * the commit says what it does with a payload, so it keeps the last one.
 */
public final class ContextPayloadListener implements PayloadListener {
    public final Context context;
    public final ListenerOptions options;
    public CallbackPayload lastPayload;

    public ContextPayloadListener(Context context, ListenerOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void dispatch(CallbackPayload payload) {
        lastPayload = payload;
    }
}
