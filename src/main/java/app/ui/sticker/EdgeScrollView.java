/*
 * Holds a horizontally scrolling list based on z71 that turns off the overscroll effect and can
 * shift itself so a given child sits clear of both edges.
 */
package app.ui.sticker;

import android.content.Context;
import android.view.View;

import app.folders.UiTask;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.z71;

public abstract class EdgeScrollView extends z71 {

    public EdgeScrollView(final Context context, final int itemViewType, final Utilities.Callback2 onItemClick, final Utilities.Callback5 onItemPress, final h6_2 resourcesProvider) {
        super(context, itemViewType, -1, false, onItemClick, onItemPress, null, resourcesProvider, -1, 0);
        w2   = true;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // Scrolls so that the view keeps clear of the 92dp areas at both edges.
    public final void scrollToVisible(final View view) {
        if (view != null) {
            final int padding = AndroidUtilities.dp(92f);
            final float viewport = getWidth() - padding;

            int offset = 0;
            final float start = view.getX();
            final float end   = start + view.getWidth();
            // The start edge is tested first, so a child wider than the viewport is aligned by its
            // start. For example, if dp(92) is 276 px and the width is 1000 px, the viewport is
            // 724. A child at x 100 gives an offset of -176, and a child ending at 800 gives 76.
            // The cast truncates toward zero.
            if (start < padding)	      offset = (int) (start - padding);
            else if (end > viewport)   offset = (int) (end   - viewport);

            // A child that is already clear of both edges gives offset 0, and nothing is queued.
            if (offset != 0)
                AndroidUtilities.doOnLayout(this, new UiTask(this, view, offset, 7));
        }
    }
}
