package app.bitstream;

import android.content.Context;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.cast.CastController;
import app.events.EventQueue;
import app.square.SquareFeeds;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaController;
import org.telegram.ui.Components.v81;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.z9_2;

/**
 * One instance serves several callback interfaces. dropCount means a batch size in the queue
 * callbacks and a playback source in b().
 */
public final class QueueRetryCallback implements y5.h_2, AiResultCallback, u6.c_2 {
    public int dropCount;

    public QueueRetryCallback() {
        this.dropCount = 3;
    }

    @Override
    public void m(y5.f_2 session) {
        CastController.setCasting(false);
        CastController.stopCasting();
    }

    @Override
    public void onError2(LuckgramAiError luckgramAiError) {
        SquareFeeds.eventsSending = false;
        EventQueue queue = SquareFeeds.pendingQueue();
        int dropCount = this.dropCount;
        int httpStatus = luckgramAiError.httpStatus;
        long now = System.currentTimeMillis();
        ArrayList events = (ArrayList) queue.events;
        // Drop the batch after repeated failures or when the server rejects it outright.
        if (++queue.failureCount >= 2 || httpStatus == 400 || httpStatus == 404) {
            // Removes the oldest events first, at most dropCount of them, and stops early if the
            // list runs out.
            for (int i = 0; i < dropCount && !events.isEmpty(); i++) {
                events.remove(0);
            }
            queue.failureCount = 0;
        }
        queue.lastAttemptMs = now;
        SquareFeeds.savePendingQueue();
        // A flush is rescheduled 30 s later only while events remain. An empty queue schedules
        // nothing.
        if (((ArrayList) SquareFeeds.pendingQueue().events).size() > 0) {
            AndroidUtilities.runOnUIThread(SquareFeeds.flushRunnable, 30000L);
        }
    }

    @Override
    public int c(Context ctx, String name, boolean flag) {
        return 0;
    }

    @Override
    public int e(Context ctx, String name) {
        return this.dropCount;
    }

    @Override
    public void g(y5.f_2 session, int code) {
        CastController.setCasting(false);
        CastController.stopCasting();
    }

    @Override
    public void j(y5.f_2 session, int code) {
    }

    @Override
    public void k(y5.f_2 session, int code) {
    }

    @Override
    public void l(y5.f_2 session, String text) {
    }

    @Override
    public void b(y5.f_2 session, String text) {
        y5.c_2 castSession = (y5.c_2) session;
        if (castSession != null) {
            i6.l_2.e("Must be called from the main thread.");
            z5.h_2 mediaClient = castSession.j;
            if (mediaClient != null) {
                // The retry counter is reset before the new session loads, and may be null.
                AtomicInteger retryCount = CastController.retryCount;
                if (retryCount != null) {
                    retryCount.set(0);
                }
                mediaClient.p(new z9_2());
                i6.l_2.e("Must be called from the main thread.");
                if (!mediaClient.w()) {
                    z5.h_2.t();
                } else {
                    z5.h_2.x(new z5.i_2(mediaClient, 3));
                }
                // Here the field selects the playback source: 0 photo viewer, 1 media controller.
                int source = this.dropCount;
                // -1 marks an unknown position. A source other than 0 or 1, or a missing player,
                // skips the seek.
                long position = -1L;
                if (source == 0) {
                    v81 player = PhotoViewer.u1().E2;
                    if (player != null) {
                        position = player.n();
                    }
                } else if (source == 1) {
                    position = MediaController.getInstance().getCurrentPosition();
                }
                if (position >= 0L) {
                    CastController.seekTo(position);
                }
                CastController.setCasting(true);
            }
        }
    }

    @Override
    public void onResult(Object result) {
        SquareFeeds.eventsSending = false;
        EventQueue queue = SquareFeeds.pendingQueue();
        int dropCount = this.dropCount;
        long now = System.currentTimeMillis();
        ArrayList events = (ArrayList) queue.events;
        // On success the oldest dropCount events leave the queue and the failure streak restarts,
        // whatever its count was.
        for (int i = 0; i < dropCount && !events.isEmpty(); i++) {
            events.remove(0);
        }
        queue.failureCount = 0;
        queue.lastAttemptMs = now;
        SquareFeeds.savePendingQueue();
        if (((ArrayList) SquareFeeds.pendingQueue().events).size() > 0) {
            AndroidUtilities.runOnUIThread(SquareFeeds.flushRunnable, 30000L);
        }
    }

    @Override
    public void r(y5.f_2 session, int code) {
    }

    @Override
    public void x(y5.f_2 session) {
    }

    @Override
    public void y(y5.f_2 session, boolean flag) {
    }

    public QueueRetryCallback(int dropCount) {
        this.dropCount = dropCount;
    }

    /**
     * This constructor leaves dropCount at 0. The queue callbacks then drop nothing, and b() reads
     * the position from the photo viewer.
     */
    public QueueRetryCallback(int value, int flag) {
    }
}
