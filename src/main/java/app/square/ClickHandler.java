/*
 * Click listener that ignores which view was clicked and forwards each click to
 * target.togglePlayback(); target must be non-null when a click arrives.
 */
package app.square;

import android.view.View;

/** 点击时切换播放状态。 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final StoryFragment target;

    public ClickHandler(StoryFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.togglePlayback();
    }
}
