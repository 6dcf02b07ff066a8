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
                for (int i = 0; i < arr.length(); i++) {
                    String entry = arr.optString(i, "");
                    if (!entry.isEmpty()) {
                        list.add(entry);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }
}
