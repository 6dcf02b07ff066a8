package app.ai4;

import java.util.UUID;

import org.json.JSONObject;

/** A single message. `data` holds structured payloads. */
public final class ChatMessage {
    public String id;
    public String role;
    public String type = "text";
    public String text;
    public JSONObject data;
    public String error;
    public long time;

    /** Transient flag; hidden messages are skipped when saving. */
    public transient boolean hidden;

    /**
     * Assigns a fresh random id and the current wall-clock time; data and error stay null and
     * hidden stays false.
     */
    public static ChatMessage create(String role, String type, String text) {
        ChatMessage m = new ChatMessage();
        m.id = UUID.randomUUID().toString();
        m.role = role;
        m.type = type;
        m.text = text;
        m.time = System.currentTimeMillis();
        return m;
    }
}
