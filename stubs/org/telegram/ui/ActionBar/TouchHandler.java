// Stand-in for the messenger client's TouchHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.ActionBar;

public class TouchHandler {

    public TouchHandler(int p0) {
    }
}
