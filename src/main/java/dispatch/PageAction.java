package dispatch;

import app.ai3.LuckgramAiError;
import app.square.PullToRefreshLayout;
import app.square.SquareFeedFragment;
import app.square.SquareHelper;
import app.square.VideoDraft;
import tasks.ErrorHandler;

/**
 * Error handlers selected by kind. Kind 3: the first page of a Square feed tab failed (error,
 * offline or timeout). The tab leaves its loading state and is marked failed; on the visible tab
 * the spinner hides, the list is rebuilt and the error is shown.
 */
public final class PageAction implements ErrorHandler {
    public final int kind;
    public final SquareFeedFragment fragment;
    public final VideoDraft tab;

    public PageAction(int kind, SquareFeedFragment fragment, VideoDraft tab) {
        this.kind = kind;
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void run(LuckgramAiError error) {
        fragment.loadRequests.remove(tab);
        tab.muted = false;
        tab.trimmed = true;
        if (tab == fragment.currentTab) {
            PullToRefreshLayout header = fragment.pullHeader;
            if (header != null) {
                header.hideSpinner();
            }
            fragment.scheduleReportTask(true);
            SquareHelper.handleError(fragment, error);
        }
    }
}
