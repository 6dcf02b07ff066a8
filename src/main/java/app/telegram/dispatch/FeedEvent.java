package app.telegram.dispatch;

import ui.dots.ItemPanel;

/**
 * Delayed updates posted to a view, selected by kind. Kind 20: an item panel that was hidden when
 * its items were set refreshes its pages once the delay is over.
 */
public final class FeedEvent implements Runnable {
    public final Object target;
    public final int kind;

    public FeedEvent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ItemPanel panel = (ItemPanel) target;
        if (panel.needsRefresh) {
            panel.needsRefresh = false;
            panel.viewPager.getAdapter().g();
        }
    }
}
