// Stand-in for the messenger client's UiRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class UiRunnable implements Runnable {
    public final Object[] args;

    public UiRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
