/*
 * Deferred task for a SquareFeedFragment, chosen by action code. Code 0 reports exposure of the
 * visible items, code 1 refreshes the current tab, and any other code calls
 * scheduleReportTask(true).
 */
package app.square;

import java.util.HashMap;

public final class FeedRefreshRunnable implements Runnable
{
    public final int action;
    public final SquareFeedFragment owner;
    
    public FeedRefreshRunnable(final SquareFeedFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (action) {
            default: {
                owner.scheduleReportTask(true);
                break;
            }
            case 0: {
                SquareFeedFragment.reportVisibleExposure(owner);
                break;
            }
            case 1: {
                owner.refreshCurrentTab();
                break;
            }
        }
    }
}
