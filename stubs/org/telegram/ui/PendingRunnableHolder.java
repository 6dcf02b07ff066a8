// Stand-in for a holder of a pending action of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
