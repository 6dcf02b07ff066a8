// Stand-in for the messenger client's MessageChecks (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class MessageChecks {

    public static boolean isSupported(org.telegram.messenger.MessageObject p0) { return false; }
}
