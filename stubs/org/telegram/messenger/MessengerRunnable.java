// Stand-in for the messenger client's MessengerRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.messenger;

public class MessengerRunnable {
    public int runs;

    public void run() {
        runs++;
    }
}
