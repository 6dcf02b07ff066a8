/*
 * Models one chat and converts it to and from the JSON that ChatStore stores. toJson writes only
 * the optional fields that are set and skips hidden messages. fromJson fills a default for each
 * missing field, so a partial file still yields a usable conversation.
 */
package app.ai4;

import java.util.ArrayList;
import java.util.UUID;

/** A conversation: a task plus an ordered message list. */
public final class Conversation {
    public String id;
    /**
     * Same default that fromJson falls back to when "task" is absent.
     */
    public String task = "chat";
    public long created;
    public long updated;
    /** Stable external binding key (e.g. "debug_demo"); null for ad-hoc chats. */
    public String key;
    /** Display title; may be a "zh / en" bilingual pair for registered conversations. */
    public String title;
    public final ArrayList<ChatMessage> messages = new ArrayList<>();

    public String system;
    public org.json.JSONObject params;

    /** Transient local-only tag; never persisted. */
    public transient String localTag;

    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("id", id);
        json.put("task", task);
        json.put("created", created);
        json.put("updated", updated);
        // Null optional fields are left out rather than written as JSON null, which matches the
        // has checks in fromJson.
        if (key != null) {
            json.put("key", key);
        }
        if (title != null) {
            json.put("title", title);
        }
        if (system != null) {
            json.put("system", system);
        }
        // An empty params object is dropped, so after a round trip params comes back null instead
        // of empty.
        if (params != null && params.length() > 0) {
            json.put("params", params);
        }
        org.json.JSONArray messageArray = new org.json.JSONArray();
        for (ChatMessage message : messages) {
            // Hidden messages are never written, so they are gone after the next load; localTag is
            // not written either.
            if (message.hidden) {
                continue;
            }
            org.json.JSONObject item = new org.json.JSONObject();
            item.put("id", message.id);
            item.put("role", message.role);
            item.put("type", message.type);
            item.put("time", message.time);
            if (message.text != null) {
                item.put("text", message.text);
            }
            if (message.data != null) {
                item.put("data", message.data);
            }
            if (message.error != null) {
                item.put("error", message.error);
            }
            messageArray.put(item);
        }
        json.put("messages", messageArray);
        return json;
    }

    public static Conversation fromJson(org.json.JSONObject json) {
        Conversation conversation = new Conversation();
        // A missing id gets a new random UUID, so such a conversation has a different id on each
        // load until it is saved.
        conversation.id = json.optString("id", UUID.randomUUID().toString());
        conversation.key = json.has("key") ? json.optString("key") : null;
        conversation.title = json.has("title") ? json.optString("title") : null;
        conversation.task = json.optString("task", "chat");
        conversation.system = json.has("system") ? json.optString("system") : null;
        conversation.params = json.optJSONObject("params");
        conversation.created = json.optLong("created");
        // A missing updated time falls back to created, which itself defaults to 0.
        conversation.updated = json.optLong("updated", conversation.created);
        org.json.JSONArray messageArray = json.optJSONArray("messages");
        if (messageArray != null) {
            for (int i = 0; i < messageArray.length(); i++) {
                org.json.JSONObject item = messageArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                ChatMessage message = new ChatMessage();
                message.id = item.optString("id", UUID.randomUUID().toString());
                // Message defaults are role "user", type "text" and time 0; array entries that are
                // not objects were skipped above.
                message.role = item.optString("role", "user");
                message.type = item.optString("type", "text");
                message.text = item.has("text") ? item.optString("text") : null;
                message.data = item.optJSONObject("data");
                message.error = item.has("error") ? item.optString("error") : null;
                message.time = item.optLong("time");
                conversation.messages.add(message);
            }
        }
        return conversation;
    }
}
