// Stand-in for the messenger client's two-line check cell (outside code, short name j5_2): title,
// subtitle and a switch; b(...) fills it.
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;

public class j5_2 extends LinearLayout {
    public final TextView textView;
    public final TextView valueTextView;
    public final Switch checkBox;
    private boolean drawLine;
    private boolean needDivider;

    public j5_2(int padding, int height, Context context, h6_2 resourcesProvider, boolean dialog) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(height));
        setPadding(AndroidUtilities.dp(padding), AndroidUtilities.dp(8), AndroidUtilities.dp(padding), AndroidUtilities.dp(8));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.x0(resourcesProvider, Theme.G6, false));
        texts.addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        valueTextView.setTextColor(Theme.x0(resourcesProvider, Theme.y6, false));
        texts.addView(valueTextView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Title, subtitle, icon, check state, (unused), multiline, divider, animated. */
    public void b(CharSequence text, CharSequence value, int icon, boolean checked, int unused, boolean multiline, boolean divider, boolean animated) {
        textView.setText(text);
        valueTextView.setText(value);
        valueTextView.setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
        checkBox.setChecked(checked);
        needDivider = divider;
        setWillNotDraw(!(divider || drawLine));
    }

    /** Vertical line before the switch, which marks a row whose body opens a screen. */
    public void setDrawLine(boolean draw) {
        drawLine = draw;
        setWillNotDraw(!(needDivider || drawLine));
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (drawLine) {
            float x = getWidth() - AndroidUtilities.dp(76);
            canvas.drawLine(x, AndroidUtilities.dp(16), x, getHeight() - AndroidUtilities.dp(16), Theme.k0);
        }
        if (needDivider) {
            canvas.drawLine(AndroidUtilities.dp(21), getHeight() - 1, getWidth(), getHeight() - 1, Theme.k0);
        }
    }
}
