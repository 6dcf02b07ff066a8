/*
 * Creates an ApiClient for a Context after passing the context to Checks.checkNotNull, giving each
 * client its own newly constructed ClientOptions.
 */
package app.util;

import android.content.Context;

import app.api.ApiClient;
import common.Checks;
import app.options.ClientOptions;

public abstract class ClientFactory {

    public static ApiClient create(Context context) {
        Checks.checkNotNull(context);
        return new ApiClient(context, new ClientOptions());
    }
}
