// Stand-in for the messenger client (outside code, renamed in the commit): the saved preview snapshots by request id.
package org.telegram.ui.Components;

import java.util.HashMap;

public class SnapshotCache {
    public boolean released;
    public final HashMap<Long, SnapshotEntry> entries = new HashMap<>();
}
