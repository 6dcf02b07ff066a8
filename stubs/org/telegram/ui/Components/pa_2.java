// Stand-in for the messenger client's pa_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class pa_2 {
    public final Object[] args;

    public pa_2(Object... args) {
        this.args = args;
    }
}
