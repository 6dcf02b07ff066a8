/*
 * A fixed-height list row with a bold single-line title, a time and a single-line preview, each
 * colored from the owning fragment's theme. Title and preview that run too long are cut with an
 * ellipsis at the end. The row draws a bottom divider only when showDivider is set.
 */
package app.ai4;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

import app.util.ViewLayoutParams;

/** History row: title, time and preview; draws a divider when enabled. */
public final class HistoryItemView extends FrameLayout {
        public final TextView previewView;
        public final TextView timeView;
        public final TextView titleView;
        public boolean showDivider;

        /**
         * The fragment argument is used only to look up themed colors.
         */
        public HistoryItemView(HistoryFragment items, Context context) {
            super(context);
            // A FrameLayout skips onDraw unless this is cleared, so without it the divider would
            // never appear.
            setWillNotDraw(false);
            titleView = new TextView(context);
            titleView.setTextSize(1, 16.0f);
            titleView.setTypeface(AndroidUtilities.bold());
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextColor(items.getThemedColor(Theme.G6));
            addView(titleView, ViewLayoutParams.frameParamsWithMargins(-2.0f, 20.0f, 10.0f, 90.0f, 0.0f, -1, 51));

            timeView = new TextView(context);
            timeView.setTextSize(1, 13.0f);
            timeView.setTextColor(items.getThemedColor(Theme.A6));
            addView(timeView, ViewLayoutParams.frameParamsWithMargins(-2.0f, 0.0f, 12.0f, 20.0f, 0.0f, -2, 53));

            previewView = new TextView(context);
            previewView.setTextSize(1, 14.0f);
            previewView.setSingleLine(true);
            previewView.setEllipsize(TextUtils.TruncateAt.END);
            previewView.setTextColor(items.getThemedColor(Theme.z6));
            addView(previewView, ViewLayoutParams.frameParamsWithMargins(-2.0f, 20.0f, 36.0f, 20.0f, 0.0f, -1, 51));
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (showDivider) {
                // Drawn one pixel above the bottom edge so it stays inside the measured height. It
                // starts 20dp from the left and runs to the right edge.
                canvas.drawLine(AndroidUtilities.dp(20.0f), getMeasuredHeight() - 1,
                        getMeasuredWidth(), getMeasuredHeight() - 1, Theme.k0);
            }
        }

        // Fixed row height of 66dp.
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 1073741824 is MeasureSpec.EXACTLY, so the parent's height request is replaced while
            // the width spec passes through unchanged.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(66.0f), 1073741824));
        }
}
