// Stand-in for the messenger client's bulletin exit listener (ExitListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public interface ExitListener {
    void onOffset(float offset);
}
