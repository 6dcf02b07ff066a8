// Stand-in for the messenger client's ExitUpdateListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class ExitUpdateListener {

    public ExitUpdateListener(org.telegram.ui.Components.ExitListener p0, int p1) {
    }
}
