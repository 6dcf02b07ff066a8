// Stand-in for a Google transport library internal (outside code, renamed in the commit): the
// settings a client is built from.
package app.client;

public class ClientSettings {
    public final app.protocol.ProtocolFormats formats;

    public ClientSettings(app.protocol.ProtocolFormats formats) {
        this.formats = formats;
    }
}
