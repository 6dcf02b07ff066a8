package api;

import org.json.JSONObject;

import agents.Agent;
import agents.AgentMarket;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import market.MarketCache;

/**
 * The agent market's reply adapters (by {@code kind}), which keep the market cache:
 * 10: GET /v1/agents/categories, stored as "categories" and handed on as JSON.
 * 11: GET /v1/agents/{id}, stored under "details" and handed on as a parsed Agent.
 */
public final class ApiResponse implements AiResultCallback {

    public final int kind;
    public final int account;
    public final AiResultCallback callback;

    /** Kind 10: account, then the callback. */
    public ApiResponse(int account, AiResultCallback callback, int kind) {
        this.kind = kind;
        this.account = account;
        this.callback = callback;
    }

    /** Kind 11: the callback, then the account. */
    public ApiResponse(AiResultCallback callback, int account, int kind) {
        this(account, callback, kind);
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        switch (kind) {
            case 10:
                MarketCache.store(account, "categories", null, json);
                callback.onResult(json);
                return;
            case 11: {
                // The agent may come bare or wrapped in "agent".
                JSONObject src = json == null ? null : json.optJSONObject("agent");
                if (src == null) {
                    src = json;
                }
                Agent agent = AgentMarket.parseMarketAgent(src);
                if (agent == null) {
                    callback.onError2(new LuckgramAiError("agent_unavailable", 404));
                    return;
                }
                MarketCache.store(account, "details", agent.id, src);
                AgentMarket.updateUsedAgent(account, agent);
                callback.onResult(agent);
                return;
            }
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        if (callback != null) {
            callback.onError2(error);
        }
    }
}
