package app.square;

/** Dispatches the feed's post actions to the feed fragment. */
public final class SquareItemActions implements PostUploadListener {

    public final SquareFeedFragment host;

    public SquareItemActions(SquareFeedFragment host) {
        this.host = host;
    }

    /**
     * These listener callbacks serve as feed actions: start opens the post, progress shows the
     * menu, success runs the like step, failure opens the author, and cancel opens the video.
     */
    @Override
    public void onStart(PreviewEntry m) {
        // Open the post.
        SquareFeedFragment.recordImpression(host, "open", m);
        host.presentFragment(new SquarePostFragment(m));
    }

    @Override
    public void onProgress(PreviewEntry m) {
        // Only the recommend tab offers the extra menu action.
        FeedActionRunnable notInterested = "recommend".equals(host.currentTab.key)
                ? new FeedActionRunnable(this, m, 0)
                : null;
        // Actions 1 and 2 are always passed. The third is null outside the recommend tab.
        SquareFeedFragment.showMoreMenu(host, m,
                new FeedActionRunnable(this, m, 1),
                new FeedActionRunnable(this, m, 2),
                notInterested);
    }

    @Override
    public void onSuccess(PreviewEntry m) {
        // The like step goes through SquareHelper.runWhenReady together with a host runnable of
        // kind 2.
        FeedRefreshRunnable hostRelayout = new FeedRefreshRunnable(host, 2);
        SquareHelper.runWhenReady(host, new LikeRunnable(m, hostRelayout, host));
    }

    @Override
    public void onFailure(PreviewEntry m) {
        // Open the author's posts.
        host.presentFragment(new UserPostsFragment(m.author));
    }

    /**
     * Nothing happens when the post has no info.
     */
    @Override
    public void onCancel(PreviewEntry m) {
        // Open the video preview when the post has one.
        if (m.video != null) {
            host.presentFragment(new StoryFragment(m.video));
        }
    }
}
