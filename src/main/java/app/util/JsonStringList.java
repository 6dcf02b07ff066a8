package app.util;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Parses a JSON array into a list of its non-empty string entries. Malformed input
 * stops parsing and the entries read so far are returned.
 */
public abstract class JsonStringList {
    /**
     * Non-string entries are kept as their text, and empty strings are skipped. A parse failure in
     * the JSONArray constructor happens before anything is added, so the list is returned empty.
     */
    public static ArrayList parseStringArray(String json) {
        ArrayList list = new ArrayList<>();
        if (json != null && !json.isEmpty()) {
            try {
                JSONArray arr = new JSONArray(json);
                for (int i5 = 0; i5 < arr.length(); i5++) {
                    String key5 = arr.optString(i5, "");
                    if (!key5.isEmpty()) {
                        list.add(key5);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }
}
