/*
 * Records one timestamp per run into a logger's buffer of pending aggregated events, then lets the
 * logger decide whether to dispatch. The constructor used sets kind: 0 for an EventLogger and 1
 * for a SegmentationLogger, and run switches on it to pick the matching logger, key and multimap
 * types. Each branch files the time under one fixed event name, in a multimap from event key to a
 * list of times, and creates that multimap on first use. When shouldDispatch agrees, run stamps
 * lastDispatchTimes with the current elapsed realtime and queues a LogDispatchTask on
 * TaskExecutor.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.telegram.ui.Components.LogDispatchTask;

import app.segmentation.SegmentationEventKey;
import app.segmentation.SegmentationEventMap;
import app.segmentation.SegmentationEventName;
import app.segmentation.SegmentationLogger;
import app.segmentation.SegmentationMultimap;
import app.tasks.TaskExecutor;

public final class RecordEventTask implements Runnable {
    public final Object owner;
    public final Object key;
    public final long eventTime;

    /**
     * Chooses the branch in run: 0 takes case 0, and every other value takes the segmentation
     * branch.
     */
    public final int kind;

    public RecordEventTask(EventLogger owner, EventKey taskType, long idx) {
        this.kind = 0;
        this.owner = owner;
        this.key = taskType;
        this.eventTime = idx;
    }

    public RecordEventTask(SegmentationLogger owner, SegmentationEventKey taskType, long idx) {
        this.kind = 1;
        SegmentationEventName unknownEvent = SegmentationEventName.UNKNOWN_EVENT;
        this.owner = owner;
        this.key = taskType;
        this.eventTime = idx;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EventLogger logger = (EventLogger) this.owner;
                final EventKey eventKey = (EventKey) key;
                long time = eventTime;
                HashMap pendingEvents = logger.pendingEvents;
                final EventName eventName = EventName.AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION;
                // The multimap for this event name is created only when none exists, then reused
                // by every later task that records for the same logger.
                if (!pendingEvents.containsKey(eventName)) {
                    CompactHashMap map = new CompactHashMap();
                    ChatFragment multimap = new ChatFragment();
                    // A newly constructed map is expected to be empty, and this guard throws if it
                    // is not.
                    if (!map.isEmpty()) {
                        throw new IllegalArgumentException();
                    }
                    multimap.map = map;
                    pendingEvents.put(eventName, multimap);
                }
                ChatFragment events = (ChatFragment) pendingEvents.get(eventName);
                Long boxedTime = time;
                CompactHashMap compactHashMap = events.map;
                // Times are grouped per event key. The first time for a key starts an ArrayList
                // with initial capacity 3, and later times are appended to that list, so the same
                // key and time recorded twice are stored twice.
                Collection collection = (Collection) compactHashMap.get(eventKey);
                if (collection == null) {
                    ArrayList arrayList = new ArrayList(3);
                    if (!arrayList.add(boxedTime)) {
                        throw new AssertionError("New Collection violated the Collection spec");
                    }
                    // totalSize counts stored times across all keys. For example, two times under
                    // one key and one under another give 3.
                    events.totalSize++;
                    compactHashMap.put(eventKey, arrayList);
                } else if (collection.add(boxedTime)) {
                    events.totalSize++;
                }
                // Elapsed realtime is the monotonic time since boot, so wall-clock changes do not
                // affect dispatch timing. The stored eventTime is whatever the caller passed in.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (logger.shouldDispatch(eventName, elapsedRealtime)) {
                    // The time is stamped under the same event name that was checked, before the
                    // dispatch task is queued.
                    logger.lastDispatchTimes.put(eventName, elapsedRealtime);
                    TaskExecutor.INSTANCE.execute(new LogDispatchTask(logger, 15));
                    return;
                }
                return;
            default:
                // Mirrors case 0 using the segmentation types and the fixed inference event name.
                // Here the LogDispatchTask is built from the logger alone.
                SegmentationLogger segmentationLogger = (SegmentationLogger) owner;
                final SegmentationEventName segmentationEvent = SegmentationEventName.AGGREGATED_ON_DEVICE_SUBJECT_SEGMENTATION_INFERENCE;
                final SegmentationEventKey segmentationKey = (SegmentationEventKey) key;
                long time2 = eventTime;
                HashMap pendingEvents2 = segmentationLogger.pendingEvents;
                if (!pendingEvents2.containsKey(segmentationEvent)) {
                    SegmentationEventMap eventMap = new SegmentationEventMap();
                    SegmentationMultimap segmentationMultimap = new SegmentationMultimap();
                    if (!eventMap.isEmpty()) {
                        throw new IllegalArgumentException();
                    }
                    segmentationMultimap.map = eventMap;
                    pendingEvents2.put(segmentationEvent, segmentationMultimap);
                }
                SegmentationMultimap segmentationEvents = (SegmentationMultimap) pendingEvents2.get(segmentationEvent);
                Long boxedTime2 = time2;
                SegmentationEventMap eventMap2 = segmentationEvents.map;
                Collection collection2 = (Collection) eventMap2.get(segmentationKey);
                if (collection2 == null) {
                    ArrayList arrayList2 = new ArrayList(3);
                    if (!arrayList2.add(boxedTime2)) {
                        throw new AssertionError("New Collection violated the Collection spec");
                    }
                    eventMap2.put(segmentationKey, arrayList2);
                } else {
                    collection2.add(boxedTime2);
                }
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                if (segmentationLogger.shouldDispatch(segmentationEvent, elapsedRealtime2)) {
                    segmentationLogger.lastDispatchTimes.put(segmentationEvent, elapsedRealtime2);
                    TaskExecutor.INSTANCE.execute(new LogDispatchTask(segmentationLogger));
                    return;
                }
                return;
        }
    }
}
