/*
 * Draws one fixed-height Discover row: a rounded gradient tile holding a white icon, a title and
 * subtitle column, and an arrow. In RTL the children are added in the opposite order, and their
 * margins and the arrow are mirrored. The factory sets the public views and `showDivider`, then
 * calls `updateColors` and `invalidate`. `onDraw` adds the bottom divider, and `onMeasure` pins
 * the height to 64dp.
 */
package app.discover;

import static org.telegram.messenger.AndroidUtilities.dp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;

import app.util.ViewLayoutParams;
import app.views.ViewFactory;

/**
 * App-styled Discover cell view with theme colors.
 */
public final class DiscoverCellView extends LinearLayout {

    /**
     * Final and public, so the factory changes the colors of this one drawable in place; it also
     * serves as the tile's background.
     */
    public final GradientDrawable iconBackground;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView arrowView;

    public final h6_2 resourcesProvider;
    public boolean showDivider;

    public DiscoverCellView(Context context, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;

        setOrientation(LinearLayout.HORIZONTAL);
        // Without this, a `LinearLayout` with no background can skip `onDraw`, and the divider
        // would never appear.
        setWillNotDraw(false);

        // Colored rounded container with gradient
        FrameLayout colorContainer = new FrameLayout(context);
        iconBackground = new GradientDrawable();
        // A 9dp radius on the 34dp tile gives rounded corners rather than a circle.
        iconBackground.setCornerRadius(dp(9));
        colorContainer.setBackground(iconBackground);

        // Inner icon, white on colored background
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // `SRC_IN` with opaque white paints every visible icon pixel white, whatever colors the
        // drawable has.
        iconView.setColorFilter(new PorterDuffColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN));
        // A 24dp icon centered in the 34dp tile leaves 5dp on each side.
        colorContainer.addView(iconView, ViewLayoutParams.frameParamsSized(24, 24, android.view.Gravity.CENTER));

        // Text column
        ViewGroup textContainer = ViewFactory.createContainer(context, LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setSingleLine(true);
        textContainer.addView(titleView, ViewLayoutParams.linearParamsSized(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        subtitleView.setSingleLine(true);
        textContainer.addView(subtitleView, ViewLayoutParams.linearParamsMargins(
            0, 3, 0, 0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        // Navigation arrow
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.msg_arrowright);
        arrowView.setScaleType(ImageView.ScaleType.CENTER);

        // For RTL the arrow is flipped horizontally and the add order is reversed (arrow, text,
        // tile), with each start margin moved to the end.
        if (LocaleController.isRTL) {
            arrowView.setScaleX(-1);
            addView(arrowView, ViewLayoutParams.linearParamsFull(
                24, 24, 0.0f, Gravity.CENTER_VERTICAL, 14, 0, 0, 0));
            addView(textContainer, ViewLayoutParams.linearParamsFull(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 12, 0, 16, 0));
            addView(colorContainer, ViewLayoutParams.linearParamsFull(34, 34, 0.0f, Gravity.CENTER_VERTICAL, 0, 0, 18, 0));
        } else {
            // In LTR the 18dp margin, the 34dp tile and the text's 16dp margin add up to 68dp, the
            // same inset `onDraw` uses so the divider starts under the text. The text column has
            // width 0 and weight 1, so it takes all the space left between the tile and the arrow.
            addView(colorContainer, ViewLayoutParams.linearParamsFull(34, 34, 0.0f, Gravity.CENTER_VERTICAL, 18, 0, 0, 0));
            addView(textContainer, ViewLayoutParams.linearParamsFull(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 16, 0, 12, 0));
            addView(arrowView, ViewLayoutParams.linearParamsFull(
                24, 24, 0.0f, Gravity.CENTER_VERTICAL, 0, 0, 14, 0));
        }
        // Colors are applied at construction, so the texts are colored even before the first bind.
        updateColors();
    }

    /**
     * Reads the title, subtitle and arrow colors through `Theme.w0` using this row's
     * `resourcesProvider`. The arrow's color filter is replaced on every call.
     */
    public final void updateColors() {
        int titleColor = Theme.w0(Theme.G6, resourcesProvider);
        int subtitleColor = Theme.w0(Theme.y6, resourcesProvider);
        int arrowColor = Theme.w0(Theme.m6, resourcesProvider);

        titleView.setTextColor(titleColor);
        subtitleView.setTextColor(subtitleColor);
        arrowView.setColorFilter(new PorterDuffColorFilter(arrowColor, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When `Theme.k0` is null, no divider is drawn even if `showDivider` is set.
        if (showDivider && Theme.k0 != null) {
            // In LTR the line runs from 68dp to the full width; in RTL it runs from 0 to width
            // minus 68dp. For example, at 3x density with a 1080px width, the RTL line ends at
            // 1080 − 204 = 876px. It sits at `height − 1` so it stays inside the view's bounds.
            int startX = LocaleController.isRTL ? 0 : dp(68);
            int endX = LocaleController.isRTL ? getWidth() - dp(68) : getWidth();
            canvas.drawLine(startX, getHeight() - 1, endX,
                getHeight() - 1, Theme.k0);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height constraint is replaced by exactly 64dp. The width keeps the parent's
        // size but becomes `EXACTLY`, so the row fills it rather than wrapping its content.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(64), MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
