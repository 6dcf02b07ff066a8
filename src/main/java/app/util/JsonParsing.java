package app.util;

import org.json.JSONObject;

/** Lenient JSON reading for stored values. */
public abstract class JsonParsing {

    /** The object in text; null, empty or broken text gives an empty object. */
    public static JSONObject parseJsonOrEmpty(String text) {
        if (text == null || text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
