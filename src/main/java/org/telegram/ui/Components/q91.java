package org.telegram.ui.Components;

import org.telegram.messenger.AndroidUtilities;

import app.square.SquareFeeds;
import app.square.StoryFragment;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 10: the Square video screen's progress: position text and seek bar follow the player four
 * times a second until the screen is destroyed.
 */
public final class q91 implements Runnable {
    public final Object target;
    public final int kind;

    public q91(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        StoryFragment fragment = (StoryFragment) target;
        if (fragment.destroyed) {
            return;
        }
        if (fragment.player != null && fragment.positionView != null && fragment.seekBar != null) {
            long duration = StoryFragment.getDuration(fragment);
            long position = Math.max(0, Math.min(fragment.player.n(), duration));
            fragment.positionView.setText(SquareFeeds.formatDuration(SquareFeeds.millisToSeconds(position)));
            fragment.durationView.setText(SquareFeeds.formatDuration(SquareFeeds.millisToSeconds(duration)));
            if (!fragment.seekBar.isPressed()) {
                fragment.seekBar.setProgress((int) (position * 1000 / duration));
            }
        }
        AndroidUtilities.runOnUIThread(this, 250);
    }
}
