/*
 * Runnable that reports a DispatchTask to the analytics Session of target.codec's dispatcher,
 * choosing the report by mode. Mode 0 posts code 1015 with a Packet on a default event. Any other
 * mode posts code 1020 with a ReleaseCallback on an event for the tracked period, then sets the
 * dispatcher core's pending field to null.
 */
package media.video;

import app.callbacks.ReleaseCallback;
import app.dispatch.DispatchCore;
import app.dispatch.DispatchTask;
import app.dispatch.Dispatcher;

import media.analytics.Event;
import media.analytics.Packet;
import media.analytics.Session;
import media.source.PeriodId;
import media.util.MediaUtil;

public final class ReleaseTask implements Runnable {
    public final int mode;

    public final KeywordFolder target;

    public final DispatchTask session;

    public ReleaseTask(KeywordFolder target, DispatchTask session, int mode) {
        super();
        // Here mode comes from the caller, so every value other than 0 takes the default branch.
        this.mode = mode;
        this.target = target;
        this.session = session;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                {
                    KeywordFolder target = this.target;
                    DispatchTask task = this.session;
                    VideoEventHandler handler = (VideoEventHandler)target.codec;
                    String info = MediaUtil.INFO;
                    Session eventSession = ((Dispatcher)handler).core.session;
                    Event event = eventSession.createDefault();
                    eventSession.post(event, 1015, new Packet(event, task, 25));
                    return;
                }
            default:
                {
                    KeywordFolder target = this.target;
                    DispatchTask task = this.session;
                    // Entering and leaving the task's monitor blocks until any thread holding that
                    // lock releases it, and makes writes done under the lock visible before the
                    // report.
                    synchronized(task) {
                    }

                    VideoEventHandler handler = (VideoEventHandler)target.codec;
                    String info = MediaUtil.INFO;
                    DispatchCore core = ((Dispatcher)handler).core;
                    Session eventSession = core.session;
                    Event event = eventSession.create((PeriodId)eventSession.tracker.handle);
                    eventSession.post(event, 1020, new ReleaseCallback(event, task, 28));
                    core.pending = null;
                    return;
                }
        }
    }
}
