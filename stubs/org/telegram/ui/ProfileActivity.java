// Stand-in for the messenger client's ProfileActivity (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class ProfileActivity {

    public ProfileActivity(android.os.Bundle p0, Object p1) {
    }

    public static Object argumentsFor(Object p0) { return null; }
}
