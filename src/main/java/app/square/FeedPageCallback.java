/*
 * Applies a finished feed-page request to one tab on success, or passes a failure to an error
 * handler. A result is used only if the shared request handle in slot 0 was not cancelled. It then
 * releases the request, flushes and discards the tab's exposure tracker, replaces the tab's
 * entries with the page and resets the tab's paging fields. It also writes the raw page to
 * settings and, when the tab is the one on screen, refreshes the list and shows a pull-to-refresh
 * message.
 */
package app.square;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;
import org.telegram.ui.Components.z71;

import app.ai3.AiResultCallback;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;
import app.paging.FeedPage;
import tasks.ErrorHandler;
import app.views.ViewFactory;
import v3.StringBuilderHelper;

/**
 * UI-thread callback for a feed page completing: replaces the tab's post list
 * with the parsed page items, caches the page and triggers a list refresh.
 */
public final class FeedPageCallback implements AiResultCallback {
    public final SquareFeedFragment feed;
    public final CancelHandle[] requests;
    public final VideoDraft pageState;
    public final boolean refreshing;
    public final ErrorHandler callback;

    public FeedPageCallback(SquareFeedFragment feed, CancelHandle[] requests, VideoDraft pageState, boolean refreshing, ErrorHandler callback) {
        this.feed = feed;
        this.requests = requests;
        this.pageState = pageState;
        this.refreshing = refreshing;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        JSONObject jo = (JSONObject) result;
        CancelHandle active = requests[0];
        // A cancelled handle means the result is stale, so nothing on the tab is touched.
        if (active != null && active.cancelled) return;
        feed.cancelRequest(requests[0]);
        feed.loadRequests.remove(pageState);
        SquareFeeds.enqueueEvents(
                feed.getExposureTracker(pageState).collectEvents(System.currentTimeMillis(), new HashMap<>()));
        feed.exposureTrackers.remove(pageState);
        long now = System.currentTimeMillis();
        VideoDraft curr = pageState;
        FeedPage parsed = SquareFeeds.parseFeedPage(jo);
        ArrayList<PreviewEntry> tabEntries = curr.entries;
        int newPostCount = 0;
        // Count the posts that were not on the tab before this page replaced it.
        if (curr.hasAudio) {
            // hasAudio is set true further down, so on the first page for a tab the count stays 0.
            // Example: tab ids {a, b} and page ids {b, c, d} give 2.
            HashSet<String> tabIds = new HashSet<>();
            for (PreviewEntry post : tabEntries) {
                tabIds.add(post.id);
            }
            for (PreviewEntry post : (ArrayList<PreviewEntry>)parsed.items) {
                if (!tabIds.contains(post.id)) {
                    ++newPostCount;
                }
            }
        }
        tabEntries.clear();
        SquareFeeds.mergeUniquePosts(tabEntries, (ArrayList<PreviewEntry>)parsed.items);
        // The page's next cursor is kept in name, and width is bumped on each page while height
        // and rotation restart at 0.
        curr.name = parsed.nextCursor;
        curr.hasAudio = true;
        curr.startTime = now;
        curr.muted = false;
        curr.trimmed = false;
        curr.cancelled = false;
        curr.loop = false;
        curr.width++;
        curr.height = 0;
        curr.rotation = 0;
        String cacheKey = "square_feed_page_" + pageState.key;
        String pageStr = null;
        // The cache entry wraps the raw reply with its save time; if building it throws, pageStr
        // stays null and that null is what gets stored.
        try {
            pageStr = new JSONObject()
                    .put("saved_at", now)
                    .put("page", jo)
                    .toString();
        } catch (Exception ignored) {}
        LuckgramSettings.putString2(cacheKey, pageStr);
        feed.pruneItemHolders();
        // Tabs loaded in the background are updated and cached but cause no scrolling or message.
        if (pageState == feed.currentTab) {
            feed.scheduleReportTask(false);
            z71 listView = feed.a;
            if (listView != null) {
                listView.U2.h1(0, 0);
            }
            PullToRefreshLayout pullHeader = feed.pullHeader;
            if (pullHeader != null) {
                String toast = null;
                // Outside a refresh the toast stays null; during one, a count of 0 gives the
                // up-to-date text and a count of 1 gets its own singular wording.
                if (refreshing) {
                    boolean isZh = feed.lang.chinese;
                    if (newPostCount <= 0) {
                        toast = isZh ? "\u5df2\u662f\u6700\u65b0\u5185\u5bb9" : "You're up to date";
                    } else if (isZh) {
                        toast = ViewFactory.formatCount(newPostCount, "\u66f4\u65b0\u4e86 ", " \u6761\u65b0\u5185\u5bb9");
                    } else {
                        toast = newPostCount == 1 ? "1 new post" : StringBuilderHelper.concat(newPostCount, " new posts");
                    }
                }
                pullHeader.showToast(toast);
            }
        }
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        CancelHandle activex = requests[0];
        // Errors from a cancelled request are dropped, matching the check in onResult.
        if (activex == null || !activex.cancelled) {
            feed.cancelRequest(requests[0]);
            callback.run(error);
        }
    }
}
