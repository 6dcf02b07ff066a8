package app.util;

import app.colorpicker.CallbackPayload;

/** Receives each payload handed to a CompositeListener. */
public interface PayloadListener {
    void dispatch(CallbackPayload payload);
}
