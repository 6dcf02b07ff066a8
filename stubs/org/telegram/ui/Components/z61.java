// Stand-in for the messenger client's z61 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class z61 {
    public final Object[] args;

    public z61(Object... args) {
        this.args = args;
    }
}
