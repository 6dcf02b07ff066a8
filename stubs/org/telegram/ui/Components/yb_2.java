// Stand-in for the messenger client's yb_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class yb_2 {
    public final Object[] args;

    public yb_2(Object... args) {
        this.args = args;
    }
}
