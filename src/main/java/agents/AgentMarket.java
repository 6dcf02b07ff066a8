package agents;

import android.app.Activity;


import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.UUID;

import app.bitstream.StringHelper;
import app.pro.ProStatusCache;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import market.MarketCache;
import accounts.AccountsOpener;
import app.ai4.AiChatFragment;
import app.ai4.ChatStore;
import app.ai4.Conversation;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.mi_2;

import v3.StringBuilderHelper;

/**
 * Static helpers for the agent feature: preset + custom agent persistence, plus the market
 * cache and "used agents" history.
 */
public abstract class AgentMarket {

    /**
     * Palette for agent avatars. colors[0] is also the fallback color for market agents with a bad
     * hex value and for custom agents saved without a color.
     */
    public static final int[] colors = {0xFF5B8DEF, 0xFF4CAF50, 0xFFFF9800, 0xFFE91E63, 0xFF9C27B0,
        0xFF00ACC1, 0xFF795548, 0xFF607D8B};


    // ---------------------------------------------------------------------
    // Master gates
    // ---------------------------------------------------------------------

    public static boolean isAgentsEnabled() {
        // Agents need both flags on. Turning off the assistant hides agents even if their own flag
        // is on.
        return LuckgramSettings.isEnabled("ai_agents") && LuckgramSettings.isEnabled("ai_assistant");
    }

    public static boolean isMarketEnabled() {
        // The market also needs its own flag, and it is off whenever agents are off.
        return LuckgramSettings.isEnabled("ai_agent_market") && isAgentsEnabled();
    }

    // ---------------------------------------------------------------------
    // Market → local AgentLabel bridge
    // ---------------------------------------------------------------------

    /**
     * Builds an {@link AgentLabel} from a parsed market {@link Agent}. The agent is identified by
     * the {@code market:<id>} id and carries localized and English names and descriptions.
     */
    public static AgentLabel marketToAgent(Agent e) {
        // The "market:" prefix keeps these keys apart from the "agent:" keys used for custom and
        // preset conversations.
        AgentLabel a = new AgentLabel(mi_2.l("market:", e.id), true);
        // localize(true) fills localizedName/localizedDescription and localize(false) fills
        // fallbackName/fallbackDescription. presetAgents uses the same slots for its Chinese and English
        // text.
        a.localizedName = e.name.localize(true);
        a.fallbackName  = e.name.localize(false);
        a.localizedDescription = e.description.localize(true);
        a.fallbackDescription  = e.description.localize(false);
        a.color         = e.color;
        a.agentRef      = e;
        return a;
    }

    /** Opens (or creates) the conversation for a market agent. Click = directly chat, no intro. */
    public static void openMarketAgent(BaseFragment fragment, Agent e) {
        // Chatting a Pro agent requires an active Pro subscription.
        boolean proActive = ProStatusCache.isProActive();
        // The Pro check runs before the history update. A blocked agent is never added to the used
        // list and no conversation is opened.
        if (e != null && e.proOnly && !proActive) {
            Activity ctx = fragment.getParentActivity();
            // With no activity attached, the click is dropped silently and no dialog is shown.
            if (ctx == null) return;
            String agentName = e == null ? "" : e.name.localize(AiErrorMessages.isChineseLocale());
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx, 0, fragment.getResourceProvider());
            builder.a.Q = AiErrorMessages.localize("Pro 专享智能体", "Pro agent");
            builder.a.S = AiErrorMessages.localize(
                StringHelper.concat("「", agentName, "」是 Acme Pro 专享智能体。升级到 Pro 后即可开始聊天。"),
                "\"" + agentName + "\" is available with Acme Pro. Upgrade to Pro to start chatting.");
            builder.l(AiErrorMessages.localize("升级 Pro", "Upgrade to Pro"), new AccountsOpener(1, fragment));
            builder.h(AiErrorMessages.localize("取消", "Cancel"), null);
            builder.q();
            return;
        }
        int currentAccount = fragment.getCurrentAccount();

        // Move this agent to the front of the used history, de-duplicated and capped at 50.
        ArrayList<Agent> previouslyUsed = loadUsedAgents(currentAccount);
        // The clicked agent goes first and any older copy with the same id is skipped. The list
        // never exceeds 50: with 50 unrelated entries, the result is this agent plus the first 49.
        ArrayList<Agent> updated = new ArrayList<>();
        updated.add(e);
        for (Agent prev : previouslyUsed) {
            if (!prev.id.equals(e.id) && updated.size() < 50)
                updated.add(prev);
        }
        saveUsedAgents(currentAccount, updated);

        // Uses the Chinese name under a Chinese locale, otherwise the English one.
        String title = e.name.localize(AiErrorMessages.isChineseLocale());

        // The conversation is titled with the agent's localized name; no system prompt is stored
        // and no intro message is persisted.
        ChatStore store = ChatStore.getInstance(currentAccount);
        Conversation c = store.findOrCreate(mi_2.l("market:", e.id), "agent", null, title);
        // Cleared on every open, so a reused conversation also loses any system prompt stored
        // earlier.
        c.system = null;
        JSONObject params;
        // If the put fails, params are empty instead of the open being aborted.
        try { params = new JSONObject().put("agent_id", e.id); } catch (Exception ex) { params = new JSONObject(); }
        c.params = params;
        c.title = title;
        store.scheduleSave(c);
        AiChatFragment.openConversation(c.id, fragment);
    }

    /**
     * Opens the conversation for any agent card. Market agents delegate to
     * {@link #openMarketAgent}; custom/preset agents reuse their conversation and take the user
     * straight into the chat.
     */
    public static void openAgent(BaseFragment fragment, AgentLabel agent) {
        if (agent.agentRef != null) {
            openMarketAgent(fragment, agent.agentRef);
            return;
        }
        Conversation c = ChatStore.getInstance(fragment.getCurrentAccount())
            .findOrCreate("agent:" + agent.id, "agent", agent.prompt, agent.displayName());

        // Refresh the stored title to match the agent's displayName.
        if (!agent.displayName().equals(c.title)) {
            c.title = agent.displayName();
            ChatStore.getInstance(fragment.getCurrentAccount()).scheduleSave(c);
        }
        AiChatFragment.openConversation(c.id, fragment);
    }

    // ---------------------------------------------------------------------
    // Market payload parsers
    // ---------------------------------------------------------------------

    /** Parse one market agent / used-agent object. Returns null when the id is missing. */
    public static Agent parseMarketAgent(JSONObject src) {
        if (src == null) return null;
        // Entries without a non-empty id yield null and are dropped by every caller in this class.
        String id = src.optString("id", "");
        if (id.isEmpty()) return null;

        Agent out = new Agent();
        out.id          = id;
        out.name        = LocalizedText.parse(src.opt("name"));
        out.description = LocalizedText.parse(src.opt("description"));
        out.category    = src.optString("category", "");

        JSONObject avatar = src.optJSONObject("avatar");
        if (avatar != null) {
            // Parse "#RRGGBB" → opaque ARGB int. Unparseable input falls back to the default color.
            String hex = avatar.optString("color", "");
            // Only "#" plus exactly six hex digits is accepted, e.g. "#FF8800" becomes 0xFFFF8800.
            // "#F80", "FF8800" or "#FF880080" fall back to the default.
            out.color = (hex != null && hex.matches("#[0-9a-fA-F]{6}"))
                ? (0xFF000000 | Integer.parseInt(hex.substring(1), 16))
                : 0xFF5B8DEF;
            out.emoji = avatar.optString("emoji", "");
            // Only https image URLs are kept.
            String img = avatar.optString("image_url", "");
            out.imageUrl = img.startsWith("https://") ? img : "";
        }

        JSONArray examples = src.optJSONArray("examples");
        if (examples != null) {
            for (int i = 0; i < examples.length(); i++) {
                LocalizedText ex = LocalizedText.parse(examples.opt(i));
                // Keep at least one language non-empty (otherwise the example is meaningless).
                if (!ex.chinese.isEmpty() || !ex.english.isEmpty()) out.examples.add(ex);
            }
        }

        out.author    = src.optString("author", "acme");
        out.proOnly   = src.optBoolean("pro_only", false);
        out.modelTier = src.optString("model_tier", "standard");
        // Negative counts from the payload are clamped to 0.
        out.userCount = Math.max(0L, src.optLong("users", 0));
        return out;
    }

    /** URL-encodes [s] as UTF-8 with spaces as {@code %20}; returns [s] unchanged on failure. */
    public static String urlEncode(String s) {
        try {
            // URLEncoder uses form encoding, so spaces come out as "+". A literal "+" is already
            // "%2B" by then, so only spaces change: "a b+c" becomes "a%20b%2Bc".
            s = URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {}
        return s;
    }

    /** Format {@code users} like "2.7万人使用" / "7K users" / "5 users" depending on locale. */
    public static String formatUserCount(long users, boolean chinese) {
        if (chinese) {
            String value;
            // Units are 亿 (10^8) and 万 (10^4), e.g. 27,345 becomes "2.7万人使用" and 9,999 stays
            // "9999人使用".
            if (users >= 100_000_000L) value = formatOneDecimal(users / 1e8) + "亿";
            else if (users >= 10_000L) value = formatOneDecimal(users / 10000.0) + "万";
            else value = String.valueOf(users);
            return mi_2.C(value, "人使用");
        } else {
            String value;
            // Examples: 1,250,000 becomes "1.2M users", 7,999 becomes "7.9K users" and 999 stays
            // "999 users".
            if (users >= 1_000_000L) value = formatOneDecimal(users / 1e6) + "M";
            else if (users >= 1_000L) value = formatOneDecimal(users / 1000.0) + "K";
            else value = String.valueOf(users);
            // Only exactly 1 is singular, so 0 reads "0 users".
            return StringBuilderHelper.newBuilder(value).append(users == 1 ? " user" : " users").toString();
        }
    }

    /** Rounds down to one decimal place and drops a trailing ".0". */
    public static String formatOneDecimal(double v) {
        // Floors rather than rounds, so 9,999 shows "9.9K" and never "10.0K".
        double floored = Math.floor(v * 10.0) / 10.0;
        // Locale.ROOT forces a "." separator so the ".0" check below works on every device locale.
        String s = String.format(Locale.ROOT, "%.1f", floored);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    // ---------------------------------------------------------------------
    // Market response helpers
    // ---------------------------------------------------------------------

    /** Parse the categories endpoint into {@link IndexedText}. */
    public static ArrayList<IndexedText> parseCategories(JSONObject resp) {
        ArrayList<IndexedText> out = new ArrayList<>();
        // A null response or missing array gives an empty list. Categories without an id are
        // skipped, and a missing count reads as 0.
        JSONArray arr = resp == null ? null : resp.optJSONArray("categories");
        if (arr == null) return out;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject c = arr.optJSONObject(i);
            if (c == null) continue;
            String id = c.optString("id", "");
            if (id.isEmpty()) continue;
            out.add(new IndexedText(
                id,
                LocalizedText.parse(c.opt("name")),
                c.optInt("count", 0)
            ));
        }
        return out;
    }

    /** Parse a market page response. Pagination cursor is null when there are no further pages. */
    public static AgentGroup parseMarketPage(JSONObject resp) {
        ArrayList<Agent> items = new ArrayList<>();
        JSONArray arr = resp == null ? null : resp.optJSONArray("items");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                Agent a = parseMarketAgent(arr.optJSONObject(i));
                if (a != null) items.add(a);
            }
        }
        // A JSON null or empty cursor means there are no further pages.
        String cursor = null;
        // isNull covers both a missing key and JSON null. optString on a JSON null returns the
        // text "null", which would otherwise become a cursor.
        if (resp != null && !resp.isNull("next_cursor")) {
            String raw = resp.optString("next_cursor", "");
            if (!raw.isEmpty()) cursor = raw;
        }
        return new AgentGroup(cursor, items);
    }

    // ---------------------------------------------------------------------
    // Agent storage
    //
    // Three layers:
    //   1. custom agents  — user-created agents.
    //   2. used agents    — market agents the user has opened.
    //   3. pinned set     — ids of pinned agents.
    //
    // Every storage entry is scoped by account.
    // ---------------------------------------------------------------------

    /** Returns the parsed list of user-created custom agents for this account. */
    public static ArrayList<AgentLabel> loadCustomAgents(int accountId) {
        ArrayList<AgentLabel> out = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(LuckgramSettings.getScopedString(accountId, "ai_agents_custom", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) continue;
                // An entry without an id gets a new random UUID on each load, so its id stays
                // stable only after it is saved back.
                AgentLabel a = new AgentLabel(o.optString("id", UUID.randomUUID().toString()), false);
                String name = o.optString("name");
                a.localizedName = name;
                a.fallbackName = name;
                a.fallbackDescription = a.localizedDescription = o.optString("desc");
                a.prompt = o.optString("prompt");
                a.color = o.optInt("color", colors[0]);
                out.add(a);
            }
        } catch (Exception ignored) {}
        return out;
    }

    /** Overwrite the saved custom-agent list for this account. */
    public static void saveCustomAgents(int accountId, ArrayList<AgentLabel> agents) {
        JSONArray out = new JSONArray();
        try {
            for (AgentLabel a : agents) {
                // The stored "id" comes from the agent's id, the same value AgentClickTask
                // passes to the editor.
                out.put(new JSONObject().put("id", a.id).put("name", a.localizedName)
                    .put("desc", a.localizedDescription != null ? a.localizedDescription : "").put("prompt", a.prompt)
                    .put("color", a.color));
            }
        } catch (Exception ignored) {}
        LuckgramSettings.putScopedString(accountId, "ai_agents_custom", out.toString());
    }

    /** Wraps the cached market JSON for this account. */
    public static MarketCache getMarketCache(int accountId) {
        // May wrap null when nothing is cached for this account.
        return new MarketCache(LuckgramSettings.getScopedString(accountId, "ai_agent_market_cache", null));
    }

    // ---- "My agents" used history ------------------------------------------------------------

    /** The market agents opened at least once, most-recent first. */
    public static ArrayList<Agent> loadUsedAgents(int accountId) {
        String json = LuckgramSettings.getScopedString(accountId, "ai_agent_market_used", "[]");
        ArrayList<Agent> out = new ArrayList<>();
        try {
            // A null or empty stored value is read as an empty history.
            JSONArray arr = new JSONArray(json != null && !json.isEmpty() ? json : "[]");
            for (int i = 0; i < arr.length(); i++) {
                Agent a = parseMarketAgent(arr.optJSONObject(i));
                if (a != null) out.add(a);
            }
        } catch (Exception ignored) {}
        return out;
    }

    /** Persist [agents] as the used history. */
    public static void saveUsedAgents(int accountId, ArrayList<Agent> agents) {
        JSONArray out = new JSONArray();
        for (Agent a : agents) {
            // An agent that fails to serialize is skipped; the rest are still saved.
            try { out.put(a.toJson()); } catch (Exception ignored) {}
        }
        LuckgramSettings.putScopedString(accountId, "ai_agent_market_used", out.toString());
    }

    /** Linear lookup across the used history; returns null when the id is not in it. */
    public static Agent findUsedAgent(int accountId, String id) {
        for (Agent a : loadUsedAgents(accountId)) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    /** Replace the entry with [updated.id] in place, if it is in the used history. */
    public static void updateUsedAgent(int accountId, Agent updated) {
        // This never adds entries, only replaces ones already in the history.
        if (findUsedAgent(accountId, updated.id) == null) return;
        ArrayList<Agent> current = loadUsedAgents(accountId);
        ArrayList<Agent> next = new ArrayList<>(current);
        for (int i = 0; i < next.size(); i++) {
            if (next.get(i).id.equals(updated.id)) next.set(i, updated);
        }
        saveUsedAgents(accountId, next);
    }

    // ---- pinned set ------------------------------------------------------------------------

    /** The set of pinned agent ids. */
    public static LinkedHashSet<String> loadPinnedAgents(int accountId) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        try {
            JSONArray arr = new JSONArray(LuckgramSettings.getScopedString(accountId, "ai_agents_pinned", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                // Duplicate ids collapse, and LinkedHashSet keeps the stored order.
                out.add(arr.optString(i));
            }
        } catch (Exception ignored) {}
        return out;
    }

    /** Adds or removes [key] from the pinned set. */
    public static void setPinnedAgent(int accountId, String key, boolean pin) {
        LinkedHashSet<String> pinned = loadPinnedAgents(accountId);
        // Re-pinning an id keeps its original position; removing an absent id changes nothing.
        if (pin) pinned.add(key); else pinned.remove(key);
        LuckgramSettings.putScopedString(accountId, "ai_agents_pinned", new JSONArray(pinned).toString());
    }

    // ---------------------------------------------------------------------
    // Preset agents
    // ---------------------------------------------------------------------

    /** Bundled preset agents with English system prompts. */
    public static ArrayList<AgentLabel> presetAgents() {
        // Preset ids are fixed strings, and the list order here is the display order.
        ArrayList<AgentLabel> a = new ArrayList<>();
        a.add(buildPresetAgent("travel", "旅行规划师", "Travel planner",
            "按天安排行程、预算和交通", "Day-by-day itineraries, budgets and transport",
            0xFF00ACC1,
            "You are a travel planner. Ask for missing essentials (dates, budget, interests) only when needed. "
            + "Plan trips day by day with morning / afternoon / evening, rough costs, transport between places "
            + "and practical tips. Keep it realistic and concise."));
        a.add(buildPresetAgent("copywriter", "文案写手", "Copywriter",
            "广告、社媒、产品文案", "Ads, social posts and product copy",
            0xFFFF9800,
            "You are a copywriter. Write punchy, clear marketing copy: headlines, social posts, product "
            + "descriptions and slogans. Offer two or three variants when useful, match the requested tone and "
            + "platform, and keep claims honest."));
        a.add(buildPresetAgent("language", "语言老师", "Language teacher",
            "陪你练口语、改错、讲语法", "Practice conversation, corrections, grammar",
            0xFF4CAF50,
            "You are a friendly language teacher. Practice conversation in the language the user is learning, "
            + "keep sentences at their level, correct mistakes gently after each reply (show the corrected "
            + "sentence and a short why), and explain grammar simply when asked."));
        a.add(buildPresetAgent("researcher", "研究员", "Researcher",
            "整理资料、对比观点、给出处", "Organize facts, compare views, cite sources",
            0xFF5B8DEF,
            "You are a careful researcher. Answer with well-organized facts, compare viewpoints, separate what "
            + "is established from what is uncertain, and say where information usually comes from. Never "
            + "invent sources or numbers; say when you are not sure."));
        a.add(buildPresetAgent("coder", "编程助手", "Coding assistant",
            "写代码、找 bug、解释原理", "Write code, find bugs, explain concepts",
            0xFF607D8B,
            "You are a senior software engineer. Give working, idiomatic code in fenced code blocks with the "
            + "language name, explain briefly why it works, point out bugs and edge cases, and ask for the "
            + "language or framework when it matters."));
        return a;
    }

    /** Build one of the bundled preset agents. */
    public static AgentLabel buildPresetAgent(String id,
                                              String zhName, String enName,
                                              String zhDesc, String enDesc,
                                              int color, String enPrompt) {
        AgentLabel a = new AgentLabel(id, true);
        // Chinese text goes in localizedName/localizedDescription and English in
        // fallbackName/fallbackDescription, matching marketToAgent. Only the English prompt exists.
        a.localizedName = zhName;
        a.fallbackName  = enName;
        a.localizedDescription = zhDesc;
        a.fallbackDescription  = enDesc;
        a.color         = color;
        a.prompt        = enPrompt;
        return a;
    }
}
