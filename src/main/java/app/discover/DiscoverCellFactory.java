/*
 * Builds and binds the Discover list rows. The row kind taken from `item` picks the icon gradient,
 * the icon, the title and the subtitle: 1 is People Nearby, 2 is Square, and any other kind gets
 * the blue gradient, the discussion icon and empty text. Chinese or English is chosen differently
 * per kind: kind 1 asks `AiErrorMessages`, kind 2 asks the Square localizer. After the content is
 * set, `bindView` stores the divider flag, reapplies theme colors and requests a redraw.
 */
package app.discover;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.ai3.AiErrorMessages;
import app.square.SquareHelper;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.b71;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.z71;

/**
 * Cell factory for Discover rows (People Nearby, Square).
 * Renders icon + title + subtitle + divider.
 */
public final class DiscoverCellFactory extends b71 {

    /**
     * `createView` ignores `itemViewType` and always returns a `DiscoverCellView`, whatever value
     * is passed.
     */
    public static final int TYPE_DISCOVER = 0;

    static {
        // Hands an instance to `b71.setup` once, when this class is first initialized.
        b71.setup(new DiscoverCellFactory());
    }

    @Override
    public View createView(Context context, RecyclerListView parent,
                           int itemViewType, int currentAccount,
                           h6_2 resourcesProvider) {
        return new DiscoverCellView(context, resourcesProvider);
    }

    @Override
    public void bindView(View view, c71 item, boolean divider,
                         q71 adapter, z71 parent) {
        // The cast requires every view bound here to have come from `createView`; any other view
        // throws `ClassCastException`.
        DiscoverCellView cell = (DiscoverCellView) view;

        // Row kind: 1 = People Nearby, 2 = Square
        int rowKind = item.z;

        if (rowKind == 1) {
            // People Nearby: orange gradient
            cell.iconBackground.setColors(new int[]{0xfff5a623, 0xffe6862e});
        } else {
            // Default: blue gradient
            cell.iconBackground.setColors(new int[]{0xff5ac8fa, 0xff2f8be6});
        }
        // The orientation is set again on every bind, after the colors, so a reused cell always
        // shows its gradient top to bottom.
        cell.iconBackground.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        // Icon
        int iconRes;
        switch (rowKind) {
            case 1:
                iconRes = R.drawable.msg_location;  // People Nearby
                break;
            case 2:
                iconRes = R.drawable.msg_discussion;  // Square
                break;
            default:
                iconRes = R.drawable.msg_discussion;
        }
        // Every kind sets an image resource, so a recycled cell never keeps the icon of its
        // previous row.
        cell.iconView.setImageResource(iconRes);

        // Title
        String title;
        if (rowKind == 1) {
            title = AiErrorMessages.isChineseLocale() ? "附近的人" : "People Nearby";
        } else if (rowKind == 2) {
            title = SquareHelper.getLocalizer().chinese ? "广场" : "Square";
        } else {
            title = "";
        }
        cell.titleView.setText(title);

        // Subtitle
        String subtitle;
        if (rowKind == 1) {
            subtitle = AiErrorMessages.localize("发现你周围的人和群组", "Find people and groups around you");
        } else if (rowKind == 2) {
            subtitle = AiErrorMessages.localize("看看大家在分享什么", "Posts from people and channels");
        } else {
            subtitle = "";
        }
        // The empty strings for unknown kinds clear any text left over from an earlier bind.
        cell.subtitleView.setText(subtitle);

        // `onDraw` reads `showDivider`, but assigning it does not trigger a redraw by itself,
        // which is why `invalidate` follows.
        cell.showDivider = divider;
        // Reapplies theme colors in case the theme changed after the view was built.
        cell.updateColors();
        cell.invalidate();
    }
}
