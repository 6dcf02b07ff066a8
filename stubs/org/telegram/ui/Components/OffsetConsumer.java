// Stand-in for the messenger client's bulletin offset consumer (OffsetConsumer) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public interface OffsetConsumer {
    void accept(float offset);
}
