/*
 * Runnable that, when run, posts one analytics event on the Session reached through target.codec,
 * which must be a VideoEventHandler that is also a Dispatcher. The constructor used fixes mode.
 * The (target, int, long) form gives mode 0, which posts code 1018 with a Packet of index then
 * timestamp. The (target, long, int) form gives mode 1, which posts code 1021 with timestamp then
 * index.
 */
package media.video;

import app.dispatch.Dispatcher;

import media.analytics.Event;
import media.analytics.Packet;
import media.analytics.Session;
import media.source.PeriodId;
import media.util.MediaUtil;

public final class DelayedCallback implements Runnable {
    /**
     * Fixed by whichever constructor ran; run sends every nonzero value down the 1021 branch.
     */
    public final int mode;

    public final KeywordFolder target;

    public final int index;

    public final long timestamp;

    public DelayedCallback(KeywordFolder target, int index, long timestamp) {
        mode = 0;
        this.target = target;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int index = this.index;
        long timestamp = this.timestamp;
        KeywordFolder target = this.target;
        switch(mode) {
            case 0:
                {
                    VideoEventHandler handler = (VideoEventHandler)target.codec;
                    String info = MediaUtil.INFO;
                    Session session = ((Dispatcher)handler).core.session;
                    // The event is created for the period currently held by the session tracker's
                    // handle, which must be a PeriodId.
                    Event event = session.create((PeriodId)session.tracker.handle);
                    session.post(event, 1018, new Packet(event, index, timestamp));
                    return;
                }
            default:
                {
                    VideoEventHandler handler = (VideoEventHandler)target.codec;
                    String info = MediaUtil.INFO;
                    Session session = ((Dispatcher)handler).core.session;
                    Event event = session.create((PeriodId)session.tracker.handle);
                    session.post(event, 1021, new Packet(event, timestamp, index));
                    return;
                }
        }
    }

    public DelayedCallback(KeywordFolder target, long timestamp, int index) {
        mode = 1;
        this.target = target;
        this.timestamp = timestamp;
        this.index = index;
    }
}
