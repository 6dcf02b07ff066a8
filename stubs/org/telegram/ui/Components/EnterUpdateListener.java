// Stand-in for the messenger client's EnterUpdateListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class EnterUpdateListener {

    public EnterUpdateListener(int p0, org.telegram.ui.Components.SlidingLayout p1, org.telegram.ui.Components.EnterListener p2) {
    }
}
