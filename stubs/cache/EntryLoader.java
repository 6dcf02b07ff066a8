// Stand-in for the messenger client (outside code, renamed in the commit): callbacks waiting for a key's load.
package cache;

import java.util.HashMap;
import java.util.List;

public class EntryLoader {
    public static final HashMap<String, List<Runnable>> pendingCallbacks = new HashMap<>();
}
