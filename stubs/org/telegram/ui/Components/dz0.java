// Stand-in for the messenger client's dz0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class dz0 extends um {
    public final Object[] args;

    public dz0(Object... args) {
        this.args = args;
    }
}
