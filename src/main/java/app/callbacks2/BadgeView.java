/*
 * Draws a round avatar image over an optional filled circle, with a bold, centered counter label
 * that starts fully transparent. The constructor builds both child views and the circle paint, and
 * colors both the circle and the label text from the theme's badge color. dispatchDraw paints the
 * circle before the children so they render on top of it. The public visible flag decides whether
 * the circle is drawn at all.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ReportOptions;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarPlaceholder;
import org.telegram.ui.Components.StoryTransitionInfo;

import app.util.ViewLayoutParams;

// Rounded image with an optional circle drawn behind it and a hidden counter label.
public final class BadgeView extends FrameLayout {

    public static final int DEFAULT_FLAGS;

    public final AvatarPlaceholder placeholder;
    public final StoryTransitionInfo avatarView;
    public final Paint ringPaint;
    public final CounterView countLabel;
    public boolean visible;

    public BadgeView(Context context, float avatarRadiusDp) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the circle edge is smoothed; the label's TextPaint
        // below uses the same flag.
        this.ringPaint = new Paint(1);
        this.visible = true;
        this.placeholder = new AvatarPlaceholder((ReportOptions) null);
        this.avatarView = new StoryTransitionInfo(getContext());
        this.avatarView.setRoundRadius(AndroidUtilities.dp(avatarRadiusDp));
        CounterView label = new CounterView(context);
        label.textPaint = new TextPaint(1);
        label.textPaint.setTextAlign(Paint.Align.CENTER);
        label.textPaint.setColor(Theme.resolveColor(null, Theme.key_badgeColor, false));
        label.textPaint.setTextSize(AndroidUtilities.dp(11.5f));
        label.textPaint.setTypeface(AndroidUtilities.bold());
        this.countLabel = label;
        // With alpha 0 the counter keeps its place in the layout but stays invisible; it shows
        // only after its alpha is raised.
        this.countLabel.setAlpha(0.0f);
        addView(
                this.avatarView,
                ViewLayoutParams.frameParamsWithMargins(
                        -1.0f, 5.0f, 5.0f, 5.0f, 5.0f, -1, 0));
        addView(
                this.countLabel,
                ViewLayoutParams.frameParamsWithMargins(
                        26.0f, 0.0f, 0.0f, 1.0f, 3.0f, 26, 85));
        Paint paint = this.ringPaint;
        paint.setColor(Theme.resolveColor(null, Theme.key_badgeColor, false));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (this.visible) {
            // The circle is centered in the view with a radius of half the measured height minus
            // 2dp, so a 56px-high view at density 1 gets a 26px radius. Width plays no part in the
            // radius, so a wide view still gets a circle sized by its height.
            canvas.drawCircle(
                    getMeasuredWidth() / 2.0f,
                    getMeasuredHeight() / 2.0f,
                    (getMeasuredHeight() / 2.0f) - AndroidUtilities.dp(2.0f),
                    this.ringPaint);
        }
        super.dispatchDraw(canvas);
    }

    static {
        DEFAULT_FLAGS = 0;
    }

}
