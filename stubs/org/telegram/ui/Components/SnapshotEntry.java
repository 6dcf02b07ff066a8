// Stand-in for the messenger client (outside code, renamed in the commit): a saved preview snapshot.
package org.telegram.ui.Components;

import java.io.File;

public class SnapshotEntry {
    public final File file;

    public SnapshotEntry(File file) {
        this.file = file;
    }
}
