// Stand-in for the messenger client's Switch (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class Switch {
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }
}
