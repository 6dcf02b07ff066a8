/*
 * Draws a 44 dp row of equal-width text tabs with a rounded underline indicator. Each tab gets a
 * TabClickListener that carries its index and the caller's listener. selectedIndex sets the text
 * colors through updateTabColors. indicatorOffset is a float tab position that tells dispatchDraw
 * where to paint the indicator, so fractional values place it between tabs.
 */
package app.square;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.TabClickListener;

import app.util.ViewLayoutParams;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.web.x1_2;

public final class TabStripView extends FrameLayout {
    public final h6_2 theme;
    public final LinearLayout tabContainer;
    public final TextView[] tabs;
    /**
     * Paint flag 1 is ANTI_ALIAS_FLAG, which smooths the rounded ends of the indicator.
     */
    public final Paint indicatorPaint = new Paint(1);
    public int selectedIndex;
    /**
     * Measured in tabs, not pixels: 1.5 puts the indicator halfway between the second and the
     * third tab.
     */
    public float indicatorOffset;
    public ValueAnimator indicatorAnimator;
    public Runnable reselectListener;

    public TabStripView(Activity activity, String[] labels, int selectedIndex, x1_2 listener, h6_2 theme) {
        super(activity);
        this.theme = theme;
        this.selectedIndex = selectedIndex;
        // The indicator starts directly under the tab that is selected at first.
        this.indicatorOffset = selectedIndex;
        setWillNotDraw(false);
        setBackgroundColor(Theme.w0(Theme.d6, theme));

        this.tabContainer = new LinearLayout(activity);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabs = new TextView[labels.length];
        for (int i = 0; i < labels.length; i++) {
            TextView tab = new TextView(activity);
            tab.setText(labels[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            tab.setTypeface(AndroidUtilities.bold());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setBackground(Theme.g0(Theme.w0(Theme.Hh, theme), 1, -1));
            tab.setOnClickListener(new TabClickListener(this, i, listener, 25));
            tabs[i] = tab;
            // Every tab is added with weight 1, so the tabs share the row width equally.
            tabContainer.addView(tab, ViewLayoutParams.linearParamsWeight(1.0f, 0, -1));
        }
        addView(tabContainer, ViewLayoutParams.frameParamsHeight(-1.0f, -1));
        // Colors are applied once here; any later change to selectedIndex needs another call to
        // updateTabColors.
        updateTabColors();
    }

    /**
     * Only the tab at selectedIndex gets the Fh color and all the others get Eh, both resolved
     * against this strip's theme.
     */
    public final void updateTabColors() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Theme.w0(i == selectedIndex ? Theme.Fh : Theme.Eh, theme));
        }
    }

    public int getSelected() {
        return selectedIndex;
    }

    public void setOnReselect(Runnable listener) {
        this.reselectListener = listener;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 44 dp whatever the parent offers, while width follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(44.0f), View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int tabCount = tabs.length;
        // With no tabs, the divider and indicator are skipped, which also avoids dividing by zero
        // below.
        if (tabCount == 0) {
            return;
        }
        int height = getMeasuredHeight();
        // A one-pixel divider along the bottom edge, drawn with the shared Theme.k0 paint.
        canvas.drawRect(0.0f, height - 1, getMeasuredWidth(), height, Theme.k0);
        // Example: with a width of 1080 px and 3 tabs, tabWidth is 360. With 16 dp at density 3
        // (48 px) and indicatorOffset 1, startX is 408 and endX is 408 + 360 - 96 = 672.
        float tabWidth = getMeasuredWidth() / (float) tabCount;
        float padding = AndroidUtilities.dp(16.0f);
        float startX = (indicatorOffset * tabWidth) + padding;
        float endX = (startX + tabWidth) - (padding * 2.0f);
        indicatorPaint.setColor(Theme.w0(Theme.Gh, theme));
        float indicatorHeight = AndroidUtilities.dp(2.5f);
        float top = height - indicatorHeight;
        // The corner radius is half the 2.5 dp height, which gives fully rounded ends, and the bar
        // sits flush with the bottom, over the divider.
        canvas.drawRoundRect(startX, top, endX, height, indicatorHeight / 2.0f, indicatorHeight / 2.0f, indicatorPaint);
    }
}
