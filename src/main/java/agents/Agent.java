/*
 * Holds one agent's display and market data and serializes it with toJson. Name, description and
 * each example become {"zh","en"} objects, the avatar fields are nested under an "avatar" object,
 * and the rest are flat keys. avatarText chooses the short text drawn on the avatar.
 */
package agents;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Agent {
    /** Stable id. */
    public String id;

    /** Localized display name and description. */
    public LocalizedText name = new LocalizedText("", "");
    public LocalizedText description = new LocalizedText("", "");

    /** Optional market category this agent belongs to. */
    public String category = "";

    /** Avatar: a base color, optionally an emoji or an image URL (emoji wins for the avatar text). */
    public int color = 0xFF5B8DEF;
    public String emoji = "";
    public String imageUrl = "";

    /** Starter prompts shown as chips. */
    public final ArrayList examples = new ArrayList();

    public String author = "luckgram";
    public boolean proOnly;
    public String modelTier = "standard";
    public long userCount;

    public String avatarText(boolean zh) {
        if (!emoji.isEmpty()) return emoji;
        String n = name.localize(zh).trim();
        if (n.isEmpty()) return "?";
        // Cuts after one whole code point, so a name starting with a surrogate-pair character
        // keeps that character intact; e.g. "agent" gives "A".
        int end = n.offsetByCodePoints(0, 1);
        return n.substring(0, end).toUpperCase(Locale.ROOT);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("name", name.toJson());
        o.put("description", description.toJson());
        o.put("category", category);

        JSONObject avatar = new JSONObject().put("color",
                String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
        if (!emoji.isEmpty()) avatar.put("emoji", emoji);
        if (!imageUrl.isEmpty()) avatar.put("image_url", imageUrl);
        o.put("avatar", avatar);

        JSONArray ex = new JSONArray();
        for (Object item : examples)
            ex.put(((LocalizedText) item).toJson());
        o.put("examples", ex);
        o.put("author", author);
        o.put("pro_only", proOnly);
        o.put("model_tier", modelTier);
        o.put("users", userCount);
        return o;
    }
}
