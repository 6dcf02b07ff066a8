// Stand-in for a locked panel of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

import java.util.concurrent.locks.ReentrantLock;

public class LockedPanel {
    public float progress;
    public final ReentrantLock lock = new ReentrantLock();
    public int updates;

    public void updateProgress() {
        updates++;
    }

    public void updateBounds() {
        updates++;
    }

    public void updateViews() {
        updates++;
    }
}
