package market;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import agents.Agent;
import agents.AgentGroup;
import agents.AgentMarket;
import app.ai3.LuckgramSettings;

/**
 * The agent market cache of one account: the JSON object stored under the scoped setting
 * ai_agent_market_cache, holding "categories" (the categories reply), "lists" (first pages by
 * category id, "" for all) and "details" (agent objects by id).
 */
public final class MarketCache {
    public static final String KEY = "ai_agent_market_cache";

    /** Never null: a missing or unreadable cache is an empty object. */
    public final JSONObject data;

    public MarketCache(String json) {
        JSONObject parsed;
        try {
            parsed = json != null && !json.isEmpty() ? new JSONObject(json) : new JSONObject();
        } catch (Exception e) {
            parsed = new JSONObject();
        }
        this.data = parsed;
    }

    /** Every cached agent, from the lists first and then the details; the first copy of an id wins. */
    public ArrayList<Agent> listAgents() {
        ArrayList<Agent> out = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        JSONObject lists = data.optJSONObject("lists");
        if (lists != null) {
            for (Iterator<String> it = lists.keys(); it.hasNext(); ) {
                AgentGroup page = AgentMarket.parseMarketPage(lists.optJSONObject(it.next()));
                for (Object item : page.items) {
                    Agent agent = (Agent) item;
                    if (!ids.contains(agent.id)) {
                        ids.add(agent.id);
                        out.add(agent);
                    }
                }
            }
        }
        JSONObject details = data.optJSONObject("details");
        if (details != null) {
            for (Iterator<String> it = details.keys(); it.hasNext(); ) {
                Agent agent = AgentMarket.parseMarketAgent(details.optJSONObject(it.next()));
                if (agent != null && !ids.contains(agent.id)) {
                    ids.add(agent.id);
                    out.add(agent);
                }
            }
        }
        return out;
    }

    /**
     * Stores value in the account's cache: under section when key is null ("categories"),
     * otherwise under section.key ("lists"/"details").
     */
    public static synchronized void store(int account, String section, String key, JSONObject value) {
        if (value == null) {
            return;
        }
        MarketCache cache = AgentMarket.getMarketCache(account);
        try {
            if (key == null) {
                cache.data.put(section, value);
            } else {
                JSONObject map = cache.data.optJSONObject(section);
                if (map == null) {
                    map = new JSONObject();
                    cache.data.put(section, map);
                }
                map.put(key, value);
            }
        } catch (Exception ignored) {
            return;
        }
        LuckgramSettings.putScopedString(account, KEY, cache.data.toString());
    }
}
