// Stand-in for the messenger client's uo0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class uo0 extends sh.n0_2 {
    public final Object[] args;

    public uo0(Object... args) {
        this.args = args;
    }
}
