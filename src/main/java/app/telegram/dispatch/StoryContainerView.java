package app.telegram.dispatch;

import android.content.Context;
import android.widget.FrameLayout;

import app.square.StoryFragment;

/**
 * Root views of screens, selected by kind. Kind 2: the Square video screen; whenever its size is
 * known or changes, the video is fitted into it (StoryFragment.updateVideoLayout).
 */
public final class StoryContainerView extends FrameLayout {
    public final Object target;
    public final int kind;

    public StoryContainerView(Object target, Context context, int kind) {
        super(context);
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        StoryFragment.updateVideoLayout((StoryFragment) target, right - left, bottom - top);
        super.onLayout(changed, left, top, right, bottom);
    }
}
