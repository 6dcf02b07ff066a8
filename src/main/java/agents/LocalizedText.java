/*
 * Stores a Chinese and an English string, never null, and picks one for display with a fallback to
 * the other.
 */
package agents;

import org.json.JSONException;
import org.json.JSONObject;

/** Text in Chinese and English, serialized as {@code {"zh": ..., "en": ...}}. */
public final class LocalizedText {
    public final String chinese;
    public final String english;

    public LocalizedText(String chinese, String english) {
        this.chinese = chinese != null ? chinese : "";
        this.english = english != null ? english : "";
    }

    /**
     * A JSON object reads "zh" and "en", a plain string fills both languages, and anything else,
     * null included, gives two empty strings.
     */
    public static LocalizedText parse(Object value) {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            return new LocalizedText(o.optString("zh", ""), o.optString("en", ""));
        }
        if (value instanceof String) {
            String s = (String) value;
            return new LocalizedText(s, s);
        }
        return new LocalizedText("", "");
    }

    public String localize(boolean chinese) {
        String value = chinese ? this.chinese : this.english;
        // Falls back when the chosen language is empty: ("", "Hi") localized for Chinese gives
        // "Hi"; both empty gives "".
        if (value.isEmpty()) value = chinese ? this.english : this.chinese;
        return value;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("zh", chinese).put("en", english);
    }
}
