// Stand-in for the messenger client's ek1 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class ek1 {
    public final Object[] args;

    public ek1(Object... args) {
        this.args = args;
    }
}
