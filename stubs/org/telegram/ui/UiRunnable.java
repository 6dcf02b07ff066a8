// Stand-in for the messenger client's UiRunnable (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class UiRunnable {

    public void run() {}
}
