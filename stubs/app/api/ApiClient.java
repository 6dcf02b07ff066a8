// Stand-in for a library API client (outside code, renamed into app.api in the commit): built by
// app.util.ClientFactory from a context and default options; the commit calls nothing else on it.
package app.api;

import android.content.Context;

import app.options.ClientOptions;

public class ApiClient {
    public final Context context;
    public final ClientOptions options;

    public ApiClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }
}
