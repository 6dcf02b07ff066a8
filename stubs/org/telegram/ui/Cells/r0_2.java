// Stand-in for the messenger client's r0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Cells;

public class r0_2 implements Runnable {
    public final Object[] args;

    public r0_2(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
