package adapters;

import u4.PagerAdapter;

import ui.dots.ItemPanel;

/**
 * Page adapter picked by kind. Kind 3: the pages of an item panel (eight items a page).
 */
public final class TaggedPagerAdapter extends PagerAdapter {
    public final Object owner;
    public final int kind;

    public TaggedPagerAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return ((ItemPanel) owner).pageCount;
    }
}
