/*
 * A Runnable that tells one listener that a media period was created or released, using the window
 * index and period id of the dispatcher it was built with.
 */
package app.media;

public final class ListenerEventTask implements Runnable {
    public final int eventType;
    public final EventDispatcher dispatcher;
    public final Object listener;

    public ListenerEventTask(EventDispatcher dispatcher, MediaSourceEventListener listener, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only eventType 0 means created; every other value, not just 1, is delivered as released.
        switch (this.eventType) {
            case 0:
                ((MediaSourceEventListener) this.listener).onMediaPeriodCreated(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                break;
            default:
                ((MediaSourceEventListener) this.listener).onMediaPeriodReleased(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                break;
        }
    }
}
