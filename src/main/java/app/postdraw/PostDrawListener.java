package app.postdraw;

import android.view.View;
import android.view.ViewTreeObserver;

import app.onboarding.BackgroundView;

import app.feed.FeedImage;

/** Draw callback whose action depends on the mode. */
public final class PostDrawListener implements ViewTreeObserver.OnDrawListener {
    /** 0 == force a layout of the BackgroundView, otherwise bump the FeedImage's counter. */
    public final int mode;
    public final View view;

    public PostDrawListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onDraw() {
        // Mode 0 requires a BackgroundView and any other mode a FeedImage. A view of the wrong
        // type throws ClassCastException on every draw.
        if (mode == 0) {
            ((BackgroundView) view).forceLayout();
        } else {
            ((FeedImage) view).drawCount.incrementAndGet();
        }
    }
}
