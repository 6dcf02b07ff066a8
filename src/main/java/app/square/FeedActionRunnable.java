/*
 * Carries out one of three follow-up actions on a feed post, chosen by an integer code fixed at
 * construction. Code 0 hides the post from the current tab only and shows a confirmation bulletin.
 * Code 1 and any other code walk every cached tab in the static tab map. Each branch then clears
 * saved pages and schedules a report task.
 */
package app.square;

import java.util.Collection;

import org.telegram.messenger.R;

/**
 * Runs a post action from the Square feed: action 0 marks the post as not
 * interesting; actions 1 and 2 update every cached tab by the post's id or by
 * its author's id, then refresh the list.
 */
public final class FeedActionRunnable implements Runnable {
    public final int action;
    public final SquareItemActions host;
    public final PreviewEntry post;

    public FeedActionRunnable(SquareItemActions host, PreviewEntry post, int action) {
        this.action = action;
        this.host = host;
        this.post = post;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                SquareFeedFragment fragment = host.host;
                PreviewEntry targetPost = post;
                SquareFeedFragment.recordImpression(fragment, "not_interested", targetPost);
                // Only the visible tab loses the post here; other cached tabs keep it, unlike in
                // the other two branches.
                fragment.currentTab.entries.remove(targetPost);
                SquareFeedFragment.clearSavedPages();
                fragment.scheduleReportTask(true);
                SquareHelper.bulletinFor(fragment)
                        .R(R.raw.done, 36, fragment.lang.chinese
                                ? "\u5c06\u51cf\u5c11\u63a8\u8350\u7c7b\u4f3c\u5185\u5bb9"
                                : "You'll see fewer posts like this")
                        .j();
            }
            case 1 -> {
                for (VideoDraft tab : (Collection<VideoDraft>) SquareFeedFragment.pagesByTab.values()) {
                    // Removes at most one entry per tab, matched by post id.
                    tab.removeFirstEntry(post.id);
                }
                SquareFeedFragment.clearSavedPages();
                host.host.scheduleReportTask(true);
            }
            // Reached for code 2 and for any code other than 0 or 1; every post by the same author
            // is dropped from every tab.
            default -> {
                for (VideoDraft tab : (Collection<VideoDraft>) SquareFeedFragment.pagesByTab.values()) {
                    tab.removeMatchingEntries((String) post.author.id);
                }
                SquareFeedFragment.clearSavedPages();
                host.host.scheduleReportTask(true);
            }
        }
    }
}
