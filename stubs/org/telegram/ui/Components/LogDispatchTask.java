// Stand-in for an ML Kit library internal (outside code, renamed org.telegram.ui.Components.
// LogDispatchTask in the commit): sends a logger's pending aggregated events; with no log sink here,
// sending hands them off by clearing them.
package org.telegram.ui.Components;

public class LogDispatchTask implements Runnable {
    public final Object logger;
    public final int kind;

    public LogDispatchTask(app.core.EventLogger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    public LogDispatchTask(app.segmentation.SegmentationLogger logger) {
        this.logger = logger;
        this.kind = 0;
    }

    @Override
    public void run() {
        if (logger instanceof app.core.EventLogger) {
            ((app.core.EventLogger) logger).pendingEvents.clear();
        } else {
            ((app.segmentation.SegmentationLogger) logger).pendingEvents.clear();
        }
    }
}
