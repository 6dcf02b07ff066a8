package androidx.mediarouter.app;

import android.widget.SeekBar;

import app.square.SquareFeeds;
import app.square.StoryFragment;

/**
 * Merged seek bar listener filed under a library name; {@code kind} picks the role.
 * 1: the Square video screen's seek bar (0..1000 of the duration): dragging seeks the player and
 * updates the position text.
 */
public final class n0_2 implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public n0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StoryFragment fragment = (StoryFragment) target;
        if (!fromUser || fragment.player == null) {
            return;
        }
        long position = StoryFragment.getDuration(fragment) * progress / 1000;
        fragment.player.L(position, false);
        fragment.finished = false;
        if (fragment.positionView != null) {
            fragment.positionView.setText(SquareFeeds.formatDuration(SquareFeeds.millisToSeconds(position)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((StoryFragment) target).updatePlayButton();
    }
}
