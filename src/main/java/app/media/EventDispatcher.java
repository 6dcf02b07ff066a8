/*
 * Fans one media event out to every registered listener entry for a fixed window index and media
 * period id. The listener list may be shared with others, and a CopyOnWriteArrayList iterates over
 * a snapshot, so entries added or removed during a dispatch do not affect it and cause no
 * ConcurrentModificationException. Each method builds one task per entry for entry.b and passes it
 * with entry.a to g0_2.W: creation and release use ListenerEventTask kinds 0 and 1, events use
 * DispatchTask kind 0, errors use TaskDispatcher kind 29, and retries use UiTask kind 8.
 */
package app.media;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.folders.UiTask;
import app.voice.TaskDispatcher;

import p2.f0_2;

import z1.g0_2;

public final class EventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final f0_2 mediaPeriodId;
    public final int windowIndex;

    /**
     * The list is kept by reference and not copied, so later changes to it show up in the next
     * dispatch.
     */
    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, f0_2 mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final void dispatchCreated() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            j_2 entry = (j_2) it.next();
            // Only creation and release cast entry.b to MediaSourceEventListener here; the other
            // dispatch methods pass it on uncast, and the cast happens when their task runs.
            g0_2.W(entry.a, new ListenerEventTask(this, (MediaSourceEventListener) entry.b, 0));
        }
    }

    public final void dispatchError(Exception exc) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            j_2 entry = (j_2) it.next();
            g0_2.W(entry.a, new TaskDispatcher(this, entry.b, exc, 29));
        }
    }

    public final void dispatchEvent(ta.b_2 data) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            j_2 entry = (j_2) it.next();
            g0_2.W(entry.a, new DispatchTask(this, entry.b, data, 0));
        }
    }

    public final void dispatchReleased() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            j_2 entry = (j_2) it.next();
            g0_2.W(entry.a, new ListenerEventTask(this, (MediaSourceEventListener) entry.b, 1));
        }
    }

    public final void dispatchRetry(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            j_2 entry = (j_2) it.next();
            // The retry count i is carried into the task unchanged, for each entry.
            g0_2.W(entry.a, new UiTask(this, entry.b, i, 8));
        }
    }
}
