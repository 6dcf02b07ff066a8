package app.telegram.dispatch;

import app.square.StoryFragment;

/**
 * Layout passes posted to a view, selected by kind. Kind 28: the Square video's texture view got a
 * new size and is laid out again.
 */
public final class LayoutTask implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        StoryFragment fragment = (StoryFragment) target;
        if (fragment.textureView != null) {
            fragment.textureView.requestLayout();
        }
    }
}
