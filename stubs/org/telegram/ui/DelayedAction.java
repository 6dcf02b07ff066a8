// Stand-in for the messenger client's DelayedAction (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class DelayedAction implements Runnable {
    @Override
    public void run() {
    }


    public DelayedAction(int p0) {
    }
}
