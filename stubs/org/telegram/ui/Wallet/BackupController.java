// Stand-in for the messenger client's BackupController (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Wallet;

public class BackupController {

    public static void logEvent(String p0) {}

    public void enqueue(Object p0) {}
}
