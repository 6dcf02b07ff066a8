/*
 * Holds a shared CallbackHolder built from three nulls, plus an assignable fallback.
 */
package app.util.defaults;

import app.ui.callback.CallbackHolder;

public abstract class SharedDefaults {
    public static final CallbackHolder defaults = new CallbackHolder(null, null, null);

    public static CallbackHolder fallback;
}
