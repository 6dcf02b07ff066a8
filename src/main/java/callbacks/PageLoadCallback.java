package callbacks;

import org.json.JSONObject;

import app.ai3.AiResultCallback;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.paging.FeedPage;
import app.square.SquareFeedFragment;
import app.square.SquareFeeds;
import app.square.SquareHelper;
import app.square.VideoDraft;

/**
 * Result of a next-page request of a Square feed tab. The posts are appended (duplicates by id
 * dropped) and the cursor moves on. An answer for an older list (generation changed by a new
 * first page) or a cancelled request is ignored; a failure puts the footer into "load more failed".
 */
public final class PageLoadCallback implements AiResultCallback {
    public final SquareFeedFragment fragment;
    public final CancelHandle[] requests;
    public final VideoDraft page;
    public final int generation;

    public PageLoadCallback(SquareFeedFragment fragment, CancelHandle[] requests, VideoDraft page, int generation) {
        this.fragment = fragment;
        this.requests = requests;
        this.page = page;
        this.generation = generation;
    }

    @Override
    public void onResult(Object result) {
        CancelHandle active = requests[0];
        if (active != null && active.cancelled) {
            return;
        }
        fragment.cancelRequest(active);
        fragment.refreshRequests.remove(page);
        page.cancelled = false;
        if (page.width != generation) {
            return;
        }
        FeedPage parsed = SquareFeeds.parseFeedPage((JSONObject) result);
        SquareFeeds.mergeUniquePosts(page.entries, parsed.items);
        page.name = parsed.nextCursor;
        page.loop = false;
        if (page == fragment.currentTab) {
            fragment.scheduleReportTask(true);
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        CancelHandle active = requests[0];
        if (active != null && active.cancelled) {
            return;
        }
        fragment.cancelRequest(active);
        fragment.refreshRequests.remove(page);
        page.cancelled = false;
        if (page.width != generation) {
            return;
        }
        page.loop = true;
        if (page == fragment.currentTab) {
            fragment.scheduleReportTask(true);
            SquareHelper.handleError(fragment, error);
        }
    }
}
