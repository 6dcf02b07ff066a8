/*
 * Turns repeated snapshots of the visible posts in one tab into "impression" and "view" events.
 * Each collectEvents call first settles posts that are no longer visible: their dwell time becomes
 * a "view" event and their timer is dropped. It then records ranks for the visible posts and
 * starts timing the newly visible ones. The three collections persist across calls. An
 * "impression" is emitted only the first time this tracker ever sees a post.
 */
package app.square;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class ImpressionTracker {

    /**
     * Caps the dwell time at five minutes, so a post left on screen longer still reports 300000
     * ms.
     */
    private static final long MAX_DWELL_MS = 300_000;

    public final String tab;
    /** 每帖首次可见时间（滚出可视区时结算）。 */
    public final HashMap<String, Long> firstSeen = new HashMap<>();
    /**
     * Holds the last rank seen for each post. Entries are never removed, so a view event uses the
     * rank from the post's latest snapshot.
     */
    public final HashMap<String, Integer> ranks = new HashMap<>();
    /** 已上报过曝光的帖子，不重复上报。 */
    public final HashSet<String> reported = new HashSet<>();

    public ImpressionTracker(String tab) {
        this.tab = tab;
    }

    /**
     * @param visible 当前可见帖子的排名（帖子 id → rank）
     * @return 本次产生的事件列表
     */
    public final ArrayList<ViewEvent> collectEvents(long now, HashMap<String, Integer> visible) {
        ArrayList<ViewEvent> batch = new ArrayList<>();
        Iterator<Map.Entry<String, Long>> it = firstSeen.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            if (visible.containsKey(entry.getKey())) continue;
            // Example: firstSeen 1000 and now 4000 give a dwell of 3000 ms. If now is earlier than
            // the start time, the dwell is clamped to 0.
            long dwell = Math.min(MAX_DWELL_MS, Math.max(0, now - entry.getValue()));
            Integer rank = ranks.get(entry.getKey());
            // A zero dwell emits nothing, but the timer is still removed below.
            if (dwell > 0) batch.add(new ViewEvent("view", entry.getKey(), tab, rank != null ? rank : -1, dwell, now));
            it.remove();
        }
        for (Map.Entry<String, Integer> entry : visible.entrySet()) {
            ranks.put(entry.getKey(), entry.getValue());
            // A post that is already being timed keeps its original start time; only posts new to
            // this snapshot start a timer.
            if (!firstSeen.containsKey(entry.getKey())) {
                firstSeen.put(entry.getKey(), now);
                // reported is never cleared, so a post that leaves and comes back restarts its
                // timer without a second impression.
                if (reported.add(entry.getKey())) {
                    batch.add(new ViewEvent("impression", entry.getKey(), tab, entry.getValue(), 0, now));
                }
            }
        }
        return batch;
    }
}
