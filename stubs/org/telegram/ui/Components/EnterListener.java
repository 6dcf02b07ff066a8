// Stand-in for the messenger client's bulletin enter listener (EnterListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public interface EnterListener {
    void onOffset(float offset);
}
