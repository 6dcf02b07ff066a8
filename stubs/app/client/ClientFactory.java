// Stand-in for a Google transport library internal (outside code, renamed in the commit): the
// client factory app.core.ResponseSender initialises and asks for client settings.
package app.client;

import android.content.Context;

public class ClientFactory {
    private static ClientFactory instance;
    public final Context context;

    private ClientFactory(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ClientFactory(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized ClientFactory instance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public ClientSettings build(app.protocol.ProtocolFormats formats) {
        return new ClientSettings(formats);
    }
}
