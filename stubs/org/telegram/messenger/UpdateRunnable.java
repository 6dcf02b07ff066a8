// Stand-in for the messenger client's UpdateRunnable (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.messenger;

public class UpdateRunnable {

    public void run() {}
}
