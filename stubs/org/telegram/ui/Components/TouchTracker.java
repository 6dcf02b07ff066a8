// Stand-in for the messenger client's touch tracker (outside code, as the commit names it): takes
// a forwarded touch for a region and says whether it consumed it (a touch inside the region).
package org.telegram.ui.Components;

import android.view.MotionEvent;

public class TouchTracker {
    public boolean handleTouch(Object touchState, TouchRegion region, MotionEvent event) {
        return region != null && region.bounds.contains(event.getX(), event.getY());
    }
}
