// Stand-in for the messenger client's ResultRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class ResultRunnable implements Runnable {
    public final Object[] args;

    public ResultRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
