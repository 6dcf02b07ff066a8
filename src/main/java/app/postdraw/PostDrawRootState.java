package app.postdraw;

import app.onboarding.BackgroundView;

/**
 * State stored on a window's root view: the {@link BackgroundView} overlay that
 * holds the registered post-draw listeners.
 */
public final class PostDrawRootState {
    /** Overlay view added to the root view. */
    public final BackgroundView overlay;

    /**
     * One instance exists per root view, kept in the root's tag and shared by every view in that
     * window.
     */
    public PostDrawRootState(BackgroundView overlay) {
        this.overlay = overlay;
    }
}
