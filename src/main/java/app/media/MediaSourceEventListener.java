/*
 * Callbacks for a media source, each tagged with the window index and media period id that the
 * event concerns.
 */
package app.media;

import p2.f0_2;

public interface MediaSourceEventListener {
    void onEventReceived(int windowIndex, f0_2 mediaPeriodId, ta.b_2 data);

    void onLoadError(int windowIndex, f0_2 mediaPeriodId, Exception exc);

    void onMediaPeriodCreated(int windowIndex, f0_2 mediaPeriodId);

    void onMediaPeriodReleased(int windowIndex, f0_2 mediaPeriodId);

    void onRetryScheduled(int windowIndex, f0_2 mediaPeriodId, int i2);
}
