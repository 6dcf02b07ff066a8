/*
 * Draws a centered row of count dots whose colors blend between an active and an inactive shade by
 * each dot's distance from progress. Owners set count and progress and then call invalidate;
 * nothing is drawn when count is one or less. The shade pair is picked from the luminance of a
 * theme color looked up through the owner, so the dots stay visible on both dark and light
 * backgrounds.
 */
package ui.dots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.vf_2;

import app.graphics.ColorBlend;

public final class PageDotsView extends View
{
    public final vf_2 owner;
    public final Paint paint;

    public int count;
    public float progress;

    public PageDotsView(final vf_2 owner, final Context context) {
        super(context);
        // 1 is Paint.ANTI_ALIAS_FLAG, which gives the circles smooth edges.
        this.paint = new Paint(1);
        this.owner = owner;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (this.count > 1) {
            final float radius = AndroidUtilities.dp(3.0f);
            final float spacing = AndroidUtilities.dp(10.0f);
            final float totalWidth = (this.count - 1) * spacing;
            // This centers the row: 3 dots span 2 spacings of 10 dp, so on a 100 dp wide view
            // startX is 40 dp and the dots sit at 40, 50 and 60 dp.
            final float startX = (this.getMeasuredWidth() - totalWidth) / 2.0f;
            final float centerY = this.getMeasuredHeight() / 2.0f;
            // The color is forced opaque before luminance is measured, so its alpha does not
            // affect the choice. A luminance below 0.5 counts as dark.
            final double luminance = ColorBlend.luminance(Theme.w0(Theme.He, this.owner.a) | 0xFF000000);
            int dark;
            if (luminance < 0.5) {
                dark = 1;
            }
            else {
                dark = 0;
            }
            int activeColor;
            if (dark != 0) {
                activeColor = -1;
            }
            else {
                activeColor = -16777216;
            }
            int inactiveColor;
            if (dark != 0) {
                inactiveColor = 1090519039;
            }
            else {
                inactiveColor = 1073741824;
            }
            for (int i = 0; i < this.count; ++i) {
                // The blend weight is |progress - i| capped at 1. At progress 1.25, dot 1 gets
                // 0.25, dot 2 gets 0.75 and the rest get 1, so a swipe shifts the shade gradually
                // between neighbouring dots.
                this.paint.setColor(ColorBlend.blend(Math.min(1.0f, Math.abs(this.progress - i)), activeColor, inactiveColor));
                canvas.drawCircle(i * spacing + startX, centerY, radius, this.paint);
            }
        }
    }
}
