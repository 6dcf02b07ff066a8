// Stand-in for a Google transport library internal (outside code, renamed in the commit): supplies
// a client built from the settings (kind picks the variant).
package app.proxy2;

import java.util.function.Supplier;

public class ClientModule implements Supplier<Object> {
    public final app.client.ClientSettings settings;
    public final int kind;

    public ClientModule(app.client.ClientSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new app.client.ResultClient();
    }
}
