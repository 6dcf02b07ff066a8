// Stand-in for the messenger client's vi0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class vi0 {
    public final Object[] args;

    public vi0(Object... args) {
        this.args = args;
    }
}
