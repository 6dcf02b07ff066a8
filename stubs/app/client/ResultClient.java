// Stand-in for a Google transport library internal (outside code, renamed in the commit): the
// client app.core.ResponseSender hands payloads to. It keeps what it was given.
package app.client;

import java.util.ArrayList;
import java.util.List;

public class ResultClient {
    public final List<app.payload.Payload> sent = new ArrayList<>();

    public void send(app.payload.Payload payload) {
        sent.add(payload);
    }
}
