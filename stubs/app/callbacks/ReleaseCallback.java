// Stand-in for the media player library (outside code, renamed in the commit): the analytics call made when a video decoder is released.
package app.callbacks;

import app.dispatch.DispatchTask;

import media.analytics.Event;

public class ReleaseCallback {
    public final Event event;
    public final DispatchTask counters;
    public final int kind;

    public ReleaseCallback(Event event, DispatchTask counters, int kind) {
        this.event = event;
        this.counters = counters;
        this.kind = kind;
    }
}
