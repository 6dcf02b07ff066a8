package app.article;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import agents.AgentBrowserView;

/**
 * Merged scroll listener; {@code kind} picks the list.
 * 1: the agent market: when the last rows come into view, the next page is loaded.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;
    public final LinearLayoutManager layoutManager;

    public ScrollListener(int kind, Object target, LinearLayoutManager layoutManager) {
        this.kind = kind;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 1: {
                AgentBrowserView view = (AgentBrowserView) target;
                if (view.loading || !view.hasMore || view.cursor == null || view.pendingState != null) {
                    return;
                }
                if (layoutManager.findLastVisibleItemPosition() >= view.agents.size() - 5) {
                    view.loadAgents(view.cursor);
                }
                return;
            }
        }
    }
}
