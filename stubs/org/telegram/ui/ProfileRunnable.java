// Stand-in for the messenger client's ProfileRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class ProfileRunnable implements Runnable {
    public final Object[] args;

    public ProfileRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
