// Stand-in for the messenger client's FrozenAccountAlert (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class FrozenAccountAlert {

    public static void show(int p0) {}
}
