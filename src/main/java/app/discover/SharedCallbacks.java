/*
 * Each instance is bound to one DiscoverFragment. L0 hands insets straight to
 * owner.onInsetsInternal, and run reads the clicked entry's id and opens a screen through
 * owner.presentFragment.
 */
package app.discover;

import android.view.View;

import app.ai3.LuckgramSettings;

import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.c71;

import q0.k1_2;
import q0.n_2;

import app.nearby.NearbyFragment;
import app.square.SquareFeedFragment;

/**
 * Row-click and window-insets callbacks for {@link DiscoverFragment}. Row ids
 * above {@code ITEM_BASE} open the Nearby or Square screen when that feature
 * is enabled.
 */
public final class SharedCallbacks implements Utilities.Callback5, n_2 {
    public SharedCallbacks(DiscoverFragment owner) {
        this.owner = owner;
    }

    /**
     * Ids must be strictly greater than 100. For example, 101 minus 100 gives 1 for Nearby and 102
     * gives 2 for Square; any other id, or a disabled feature, does nothing.
     */
    private static final int ITEM_BASE = 100;

    private static final int ITEM_NEARBY = 1;

    private static final int ITEM_SQUARE = 2;

    @Override
    public k1_2 L0(View view, k1_2 insets) {
        return owner.onInsetsInternal(view, insets);
    }

    @Override
    public void run(Object item, Object view, Object position, Object x, Object y) {
        c71 itemInList = (c71) item;
        int id = itemInList.d;
        if (id > ITEM_BASE) {
            int which = id - ITEM_BASE;
            if (which == ITEM_NEARBY && LuckgramSettings.isEnabled("nearby")) {
                owner.presentFragment(new NearbyFragment());
            } else if (which == ITEM_SQUARE && LuckgramSettings.isEnabled("square")) {
                owner.presentFragment(new SquareFeedFragment());
            }
        }
    }

    public final DiscoverFragment owner;
}
