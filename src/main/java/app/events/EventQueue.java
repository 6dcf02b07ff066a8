package app.events;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.square.ViewEvent;

/**
 * The Square exposure/dwell events waiting to be sent, with the failure streak and the time of the
 * last send attempt. Stored as JSON in settings ("square_events_queue"); toString gives that JSON.
 */
public final class EventQueue {

    public final ArrayList events = new ArrayList();
    public final long createdAt;
    public int failureCount;
    public long lastAttemptMs;

    /** Parses the stored JSON; null or broken input gives an empty queue. */
    public EventQueue(String json, long now) {
        this.createdAt = now;
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONArray array = root.optJSONArray("events");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ViewEvent event = ViewEvent.fromJson(array.optJSONObject(i));
                    if (event != null) {
                        events.add(event);
                    }
                }
            }
            failureCount = root.optInt("failure_count", 0);
            lastAttemptMs = root.optLong("last_attempt_ms", 0);
        } catch (Exception ignore) {
        }
    }

    @Override
    public String toString() {
        JSONObject root = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (Object event : events) {
                array.put(((ViewEvent) event).toJson());
            }
            root.put("events", array);
            root.put("failure_count", failureCount);
            root.put("last_attempt_ms", lastAttemptMs);
        } catch (Exception ignore) {
        }
        return root.toString();
    }
}
