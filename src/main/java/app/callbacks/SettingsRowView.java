/*
 * A fixed-height row with a 56dp image at the start edge, a bold one-line title and a two-line
 * subtitle beside it, and a small checkbox over the image area. It also has a chevron at the end
 * edge and an optional bottom divider. onMeasure fixes the height and rebuilds the chevron's path
 * and paint. onDraw then draws the image, the chevron and the divider beneath the child views.
 * Every position mirrors when the layout is right-to-left.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.CheckBox2;
import org.telegram.ui.Components.e9_2;

import app.util.ViewLayoutParams;
import app.views.ViewFactory;

public final class SettingsRowView extends FrameLayout {
    public final e9_2 placeholder = new e9_2((h6_2) null);
    public final ImageReceiver imageReceiver = new ImageReceiver(this);
    public final Path arrowPath = new Path();
    /**
     * Flag 1 is ANTI_ALIAS_FLAG, which smooths the chevron strokes.
     */
    public final Paint arrowPaint = new Paint(1);
    public final int[] location = new int[1];
    public final h6_2 resourceProvider;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CheckBox2 checkBox;
    /**
     * Read in onMeasure, where it adds 1px to the height, and in onDraw; a change affects the
     * height only at the next measure.
     */
    public boolean showDivider;

    public SettingsRowView(Context context, h6_2 resourceProvider) {
        super(context);
        this.resourceProvider = resourceProvider;
        setWillNotDraw(false);
        TextView title = new TextView(context);
        this.titleView = title;
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Theme.w0(Theme.G6, resourceProvider));
        title.setTypeface(AndroidUtilities.bold());
        title.setTextSize(1, 16.0f);
        // The 78dp margin is on the image side and 40dp on the chevron side, and the two swap in
        // RTL; the title sits 10.33dp from the top and the subtitle 32dp.
        addView(title, ViewLayoutParams.frameParamsWithMargins(-2.0f, LocaleController.isRTL ? 40.0f : 78.0f, 10.33f, LocaleController.isRTL ? 78.0f : 40.0f, 0.0f, -1, 7));
        TextView subtitle = new TextView(context);
        this.subtitleView = subtitle;
        subtitle.setLines(2);
        subtitle.setEllipsize(TextUtils.TruncateAt.END);
        ViewFactory.styleText(Theme.z6, resourceProvider, subtitle, 1, 15.0f);
        addView(subtitle, ViewLayoutParams.frameParamsWithMargins(-2.0f, LocaleController.isRTL ? 40.0f : 78.0f, 32.0f, LocaleController.isRTL ? 78.0f : 40.0f, 0.0f, -1, 7));
        CheckBox2 checkBox = new CheckBox2(getContext(), 21, resourceProvider);
        this.checkBox = checkBox;
        checkBox.b(-1, Theme.d6, Theme.k7);
        checkBox.setDrawUnchecked(false);
        checkBox.setDrawBackgroundAsArc(3);
        // A 24dp box at 33dp and 25dp from the top-start corner, overlapping the image, which
        // spans 9–65dp horizontally and 11.33–67.33dp vertically.
        addView(checkBox, ViewLayoutParams.frameParamsRtlMargins(24.0f, 24.0f, 8388659, 33.0f, 25.0f, 0.0f, 0.0f));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float x;
        if (LocaleController.isRTL) {
            // In RTL the 56dp image ends 9dp from the right edge, mirroring the 9dp left inset.
            x = getMeasuredWidth() - AndroidUtilities.dp(65.0f);
        } else {
            x = AndroidUtilities.dp(9.0f);
        }
        float y = AndroidUtilities.dp(11.33f);
        float width = AndroidUtilities.dp(56.0f);
        float height = AndroidUtilities.dp(56.0f);
        ImageReceiver imageReceiver = this.imageReceiver;
        imageReceiver.setImageCoords(x, y, width, height);
        imageReceiver.draw(canvas);
        // Children draw after onDraw, so the image, chevron and divider all lie beneath the text
        // and checkbox.
        super.onDraw(canvas);
        canvas.drawPath(this.arrowPath, this.arrowPaint);
        if (this.showDivider) {
            Paint sharedPaint = Theme.U0("paintDivider", this.resourceProvider);
            if (sharedPaint == null) {
                // Falls back to a shared paint when the provider gives none.
                sharedPaint = Theme.k0;
            }
            float dividerStart = 0.0f;
            if (!LocaleController.isRTL) {
                dividerStart = 78.0f;
            }
            // A 1px bar on the bottom row that skips the 78dp image column: in LTR from 78dp to
            // full width, in RTL from 0 to width minus 78dp.
            canvas.drawRect(AndroidUtilities.dp(dividerStart), getMeasuredHeight() - 1, getWidth() - AndroidUtilities.dp(LocaleController.isRTL ? 78.0f : 0.0f), getMeasuredHeight(), sharedPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so the parent's width is taken as given and the
        // height is fixed at 78dp plus the divider pixel.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(78.0f) + (this.showDivider ? 1 : 0), 1073741824));
        Paint.Style style = Paint.Style.STROKE;
        Paint paint = this.arrowPaint;
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(AndroidUtilities.dpf2(1.66f));
        paint.setColor(Theme.m1(0.85f, Theme.w0(Theme.z6, this.resourceProvider)));
        Path path = this.arrowPath;
        // Rewinding clears the previous chevron, so each measure rebuilds it and strokes never
        // pile up.
        path.rewind();
        float centerY = getMeasuredHeight() / 2.0f;
        // LTR anchors the chevron 24.33dp from the right edge; RTL anchors it 29.66dp from the
        // left.
        float offset = LocaleController.isRTL ? AndroidUtilities.dpf2(29.66f) : getMeasuredWidth() - AndroidUtilities.dpf2(24.33f);
        path.moveTo(offset, centerY - AndroidUtilities.dpf2(5.66f));
        // The tip sits 5.33dp toward the end edge, so the chevron points right in LTR and left in
        // RTL; the arms span 5.66dp above and below the centre.
        path.lineTo((LocaleController.isRTL ? -1 : 1) * AndroidUtilities.dpf2(5.33f) + offset, centerY);
        path.lineTo(offset, AndroidUtilities.dpf2(5.66f) + centerY);
    }
}
