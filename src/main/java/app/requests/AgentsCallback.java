package app.requests;

import agents.AgentBrowserView;
import agents.AgentGroup;
import app.ai3.LuckgramAiError;

/**
 * Delivers one page of the agent market to its browser. A page of an older request (another
 * sequence number) is dropped; a reset page replaces the list, a later page extends it.
 */
public final class AgentsCallback {
    public AgentBrowserView target;
    public int sequence;
    public boolean reset;

    public void onPage(AgentGroup page) {
        AgentBrowserView view = target;
        if (view == null || sequence != view.requestSeq) {
            return;
        }
        view.searchRequest = null;
        view.loading = false;
        view.pendingState = null;
        if (reset) {
            view.agents.clear();
        }
        view.agents.addAll(page.items);
        view.cursor = page.title;
        view.hasMore = page.title != null;
        view.adapter.notifyDataSetChanged();
    }

    public void onError(LuckgramAiError error) {
        AgentBrowserView view = target;
        if (view == null || sequence != view.requestSeq) {
            return;
        }
        view.searchRequest = null;
        view.loading = false;
        // A cancelled request was replaced by a newer one, which owns the state now.
        if (error != null && "cancelled".equals(error.code)) {
            return;
        }
        view.pendingState = error;
        view.adapter.notifyDataSetChanged();
    }
}
