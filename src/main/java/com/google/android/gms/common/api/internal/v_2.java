package com.google.android.gms.common.api.internal;

import org.json.JSONObject;

import agents.AgentGroup;
import agents.AgentMarket;
import app.ai3.AiClient;
import app.ai3.AiResultCallback;
import app.ai3.AiStreamListener;
import app.ai3.LuckgramFeaturesFragment;
import app.ai3.LuckgramSettings;
import app.ai3.LuckgramAiError;
import app.requests.AgentsCallback;
import market.MarketCache;

/**
 * The fork's agent-market page reply, filed under a library package name. A first page without a
 * search is kept in the market cache under its category ("" for all), so the market opens with it
 * next time; the parsed page goes to the browser's AgentsCallback.
 */
public final class v_2 implements AiResultCallback, AiStreamListener {
    public final boolean cacheable;
    public final int account;
    public final String category;
    public final AgentsCallback callback;
    /** The features screen's consent check (self-test row 33), else null. */
    public final LuckgramFeaturesFragment selfTest;
    public final AiClient client;
    public final boolean consentBefore;

    public v_2(boolean cacheable, int account, String category, AgentsCallback callback) {
        this.cacheable = cacheable;
        this.account = account;
        this.category = category;
        this.callback = callback;
        this.selfTest = null;
        this.client = null;
        this.consentBefore = false;
    }

    /**
     * Consent check: a chat request made while consent is declined must end in "consent_denied"
     * with no request reaching the mock (its count stays at requestsBefore). The earlier consent
     * is restored afterwards.
     */
    public v_2(LuckgramFeaturesFragment fragment, AiClient client, int requestsBefore, boolean consentBefore) {
        this.cacheable = false;
        this.account = requestsBefore;
        this.category = null;
        this.callback = null;
        this.selfTest = fragment;
        this.client = client;
        this.consentBefore = consentBefore;
    }

    private void finishConsentCheck(LuckgramAiError error) {
        boolean noRequest = client.mockClient.requestCount.get() == account;
        boolean ok = error != null && "consent_denied".equals(error.code) && noRequest;
        selfTest.appendLog(ok ? "OK: declined, no request sent" : "FAIL: " + (error == null ? "request answered" : error) + (noRequest ? "" : ", a request went out"));
        LuckgramSettings.putBoolean2("ai_consent", consentBefore);
    }

    @Override
    public void onDelta(String textPart) {
    }

    @Override
    public void onDone(String fullText) {
        finishConsentCheck(null);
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
        if (selfTest != null) {
            finishConsentCheck(error);
            return;
        }
        callback.onError(error);
    }
}
