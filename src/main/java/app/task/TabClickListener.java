package app.task;

import android.view.View;

import org.telegram.messenger.Utilities;

/**
 * Merged click listener for tabs; {@code kind} picks the role.
 * 1: the agents screen's Mine/Market tabs: runs the tab's select action, then tells the listener
 * the tab index.
 * 25: a tab of the Square feed's TabStripView (reselect, or select and tell the listener).
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object listener;

    public TabClickListener(Object target, int index, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 25: {
                // A tab of the Square feed's strip: the selected tab runs its reselect action;
                // another becomes selected, the indicator slides over and the listener gets the index.
                app.square.TabStripView strip = (app.square.TabStripView) target;
                if (index == strip.selectedIndex) {
                    if (strip.reselectListener != null) {
                        strip.reselectListener.run();
                    }
                    return;
                }
                strip.selectedIndex = index;
                strip.updateTabColors();
                if (strip.indicatorAnimator != null) {
                    strip.indicatorAnimator.cancel();
                }
                android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(strip.indicatorOffset, index);
                animator.setDuration(200);
                animator.addUpdateListener(a -> {
                    strip.indicatorOffset = (float) a.getAnimatedValue();
                    strip.invalidate();
                });
                strip.indicatorAnimator = animator;
                animator.start();
                ((Utilities.Callback<Object>) listener).run(index);
                return;
            }
            case 1:
                ((Runnable[]) target)[index].run();
                ((Utilities.Callback<Object>) listener).run(index);
                return;
        }
    }
}
