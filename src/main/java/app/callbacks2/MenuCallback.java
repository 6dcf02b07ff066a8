package app.callbacks2;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.RecyclerListView;

import agents.Agent;
import agents.AgentBrowserView;
import agents.AgentMarket;

/**
 * Merged list tap listener; {@code kind} picks the list.
 * 2: the agent market: an agent row opens its chat at once (no intro); the footer row retries a
 * failed page; a long press on an agent row opens its detail page.
 */
public final class MenuCallback implements RecyclerListView.OnItemClickListener, org.telegram.ui.Components.ItemClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public MenuCallback(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 2: {
                AgentBrowserView browser = (AgentBrowserView) target;
                if (position >= 0 && position < browser.agents.size()) {
                    AgentMarket.openMarketAgent((BaseFragment) owner, (Agent) browser.agents.get(position));
                } else if (browser.pendingState != null && !browser.loading) {
                    browser.loadAgents(browser.agents.isEmpty() ? null : browser.cursor);
                }
                return;
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position, View view) {
        AgentBrowserView browser = (AgentBrowserView) target;
        if (position < 0 || position >= browser.agents.size()) {
            return false;
        }
        ((BaseFragment) owner).presentFragment(new agents.AgentDetailFragment((Agent) browser.agents.get(position)));
        return true;
    }
}
