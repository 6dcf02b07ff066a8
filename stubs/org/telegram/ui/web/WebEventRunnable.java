// Stand-in for the messenger client's WebEventRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.web;

public class WebEventRunnable implements Runnable {
    public final Object[] args;

    public WebEventRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
