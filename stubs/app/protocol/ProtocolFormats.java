// Stand-in for a Google transport library internal (outside code, renamed in the commit): the
// formats a client can speak.
package app.protocol;

import java.util.Collections;
import java.util.Set;

import app.payload.FormatTypeId;

public class ProtocolFormats {
    public static final ProtocolFormats DEFAULT = new ProtocolFormats();
    public static final Set<FormatTypeId> supported = Collections.singleton(new FormatTypeId("json"));
}
