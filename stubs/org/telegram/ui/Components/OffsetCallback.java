// Stand-in for the messenger client's bulletin offset callback (OffsetCallback) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public interface OffsetCallback {
    void accept(float offset);
}
