// Stand-in for the messenger client's VoipRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components.voip;

public class VoipRunnable implements Runnable {
    public final Object[] args;

    public VoipRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
