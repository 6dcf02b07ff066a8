package com.google.android.gms.common.api.internal;

import org.json.JSONObject;

import agents.AgentGroup;
import agents.AgentMarket;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.requests.AgentsCallback;
import market.MarketCache;

/**
 * The fork's agent-market page reply, filed under a library package name. A first page without a
 * search is kept in the market cache under its category ("" for all), so the market opens with it
 * next time; the parsed page goes to the browser's AgentsCallback.
 */
public final class v_2 implements AiResultCallback {
    public final boolean cacheable;
    public final int account;
    public final String category;
    public final AgentsCallback callback;

    public v_2(boolean cacheable, int account, String category, AgentsCallback callback) {
        this.cacheable = cacheable;
        this.account = account;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        if (cacheable) {
            MarketCache.store(account, "lists", category == null ? "" : category, json);
        }
        AgentGroup page = AgentMarket.parseMarketPage(json);
        callback.onPage(page);
    }

    @Override
    public void onError2(LuckgramAiError error) {
        callback.onError(error);
    }
}
