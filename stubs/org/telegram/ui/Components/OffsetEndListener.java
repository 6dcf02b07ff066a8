// Stand-in for the messenger client's OffsetEndListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class OffsetEndListener {

    public OffsetEndListener(org.telegram.ui.Components.OffsetConsumer p0, org.telegram.ui.Components.SlidingLayout p1, int p2) {
    }
    public OffsetEndListener(org.telegram.ui.Components.OffsetCallback p0, org.telegram.ui.Components.SlidingLayout p1, int p2) {
    }
}
