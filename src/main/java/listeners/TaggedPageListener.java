package listeners;

import u4.e_2;

import ui.dots.ItemPanel;

/**
 * Page listener picked by kind. Kind 1: an item panel's page dots follow the pager, easing
 * between pages while it scrolls.
 */
public final class TaggedPageListener implements e_2 {
    public final Object owner;
    public final int kind;

    public TaggedPageListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void a(float positionOffset, int position, int positionOffsetPixels) {
        ItemPanel panel = (ItemPanel) owner;
        panel.dots.progress = position + positionOffset;
        panel.dots.invalidate();
    }

    @Override
    public void b(int position) {
        ItemPanel panel = (ItemPanel) owner;
        if (panel.dots != null) {
            panel.dots.progress = position;
            panel.dots.invalidate();
        }
    }

    @Override
    public void c(int state) {
    }
}
