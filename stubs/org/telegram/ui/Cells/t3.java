// Stand-in for the messenger client's t3 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Cells;

public class t3 {
    public final Object[] args;

    public t3(Object... args) {
        this.args = args;
    }
}
