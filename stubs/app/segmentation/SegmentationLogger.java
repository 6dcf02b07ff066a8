// Stand-in for an ML Kit library internal (outside code, renamed in the commit): holds the pending
// segmentation events and when each was last dispatched.
package app.segmentation;

import java.util.HashMap;

public class SegmentationLogger {
    public final HashMap pendingEvents = new HashMap();
    public final HashMap<Object, Long> lastDispatchTimes = new HashMap<>();

    /** Due when this name was never dispatched or at least 30 s have passed since. */
    public boolean shouldDispatch(Object eventName, long now) {
        Long last = lastDispatchTimes.get(eventName);
        return last == null || now - last >= 30000;
    }
}
