/*
 * Holds one keyword-based folder: its filter id, name, keyword list, scope bit mask and order,
 * with a JSON round trip. fromJson fills absent fields with defaults and cleans the keyword list.
 * copy gives a copy whose keyword list can be changed without touching the original.
 */
package app.folders;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeywordFolder {

    public int filterId;
    public String name = "";
    public ArrayList<String> keywords = new ArrayList<>();
    /**
     * Defaults to 7, the three lowest bits set.
     */
    public int scope = 7;
    public int order;

    public final KeywordFolder copy() {
        KeywordFolder copy = new KeywordFolder();
        copy.filterId = filterId;
        copy.name = name;
        // A new list keeps edits to the copy's keywords away from the original. Strings are
        // immutable, so sharing them is harmless.
        copy.keywords = new ArrayList<>(keywords);
        copy.scope = scope;
        copy.order = order;
        return copy;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", filterId);
        object.put("name", name);
        JSONArray values = new JSONArray();
        // Keywords are written exactly as stored. fromJson trims them and drops empty ones, so " a
        // " comes back as "a" and "" disappears after a round trip.
        for (String keyword : keywords) {
            values.put(keyword);
        }
        object.put("keywords", values);
        object.put("scope", scope);
        object.put("order", order);
        return object;
    }

    public static KeywordFolder fromJson(JSONObject object) {
        KeywordFolder result = new KeywordFolder();
        // A missing id or order reads as 0, and a missing name as "".
        result.filterId = object.optInt("id");
        result.name = object.optString("name", "");
        JSONArray values = object.optJSONArray("keywords");
        if (values != null) {
            for (int i = 0; i < values.length(); i++) {
                String keyword = values.optString(i, "").trim();
                if (!keyword.isEmpty()) {
                    result.keywords.add(keyword);
                }
            }
        }
        // An absent scope reads as 7. A stored 8 has none of the low bits, so the check below
        // resets it to 7, while 9 keeps 9 because bit 0 is set.
        result.scope = object.optInt("scope", 7);
        // A scope without any of the three lowest bits falls back to all of them.
        if ((result.scope & 7) == 0) {
            result.scope = 7;
        }
        result.order = object.optInt("order");
        return result;
    }
}
