// Stand-in for the messenger client's VoipResponseRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.messenger.voip;

public class VoipResponseRunnable implements Runnable {
    public final Object[] args;

    public VoipResponseRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
