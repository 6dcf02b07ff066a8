package app.media;

import p2.f0_2;

/**
 * Runs a created or released callback for one listener, using the dispatcher's window index and
 * period id.
 */
public final class ListenerEventTask implements Runnable {
    public final int eventType;
    public final EventDispatcher dispatcher;
    public final Object listener;

    public ListenerEventTask(EventDispatcher dispatcher, MediaSourceEventListener mediaSourceEventListener, int i) {
        this.eventType = i;
        this.dispatcher = dispatcher;
        this.listener = mediaSourceEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.eventType) {
            case 0:
                EventDispatcher eventDispatcher = this.dispatcher;
                int i = eventDispatcher.windowIndex;
                f0_2 periodId = eventDispatcher.mediaPeriodId;
                ((MediaSourceEventListener) this.listener).onMediaPeriodCreated(i, periodId);
                break;
            // Any event type other than 0, not only 1, is reported as a release.
            default:
                EventDispatcher eventDispatcher2 = this.dispatcher;
                int i2 = eventDispatcher2.windowIndex;
                f0_2 periodId2 = eventDispatcher2.mediaPeriodId;
                ((MediaSourceEventListener) this.listener).onMediaPeriodReleased(i2, periodId2);
                break;
        }
    }
}
