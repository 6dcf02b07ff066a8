// Stand-in for the messenger client's TextCheckCell (outside code, short name s8_2): a row with a
// title and a switch; f(text, divider, checked) fills it.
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

public class s8_2 extends LinearLayout {
    public final TextView textView;
    public final Switch checkBox;
    public final h6_2 resourcesProvider;
    /** The running background animation, if any. */
    public Object animator;
    private boolean needDivider;

    public s8_2(Context context) {
        this(context, null);
    }

    public s8_2(Context context, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(50));
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.x0(resourcesProvider, Theme.G6, false));
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Title, divider and check state. */
    public void f(CharSequence text, boolean divider, boolean checked) {
        textView.setText(text);
        checkBox.setChecked(checked);
        needDivider = divider;
        setWillNotDraw(!divider);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    /** Fills the row with the colour (the row's on/off backdrop). */
    public void animateBackground(int color, boolean checked) {
        setBackgroundColor(color);
    }

    public void setEnabled(boolean enabled, java.util.ArrayList<android.animation.Animator> animators) {
        setEnabled(enabled);
        textView.setAlpha(enabled ? 1f : 0.5f);
        checkBox.setEnabled(enabled);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (needDivider) {
            canvas.drawLine(AndroidUtilities.dp(21), getHeight() - 1, getWidth(), getHeight() - 1, Theme.k0);
        }
    }
}
