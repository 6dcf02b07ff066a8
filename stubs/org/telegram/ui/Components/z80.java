// Stand-in for the messenger client's item-options popup (outside code, short name z80; the
// commit also calls it ActionPopup): a list of icon+text rows shown over an anchor view; a tap
// runs the row's action and closes the popup.
package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;

public class z80 {
    public final BaseFragment fragment;
    public final View anchor;
    public final LinearLayout layout;
    public PopupWindow window;

    public z80(BaseFragment fragment, View anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
        Context context = anchor.getContext();
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
    }

    /** Creates the popup for a view of a screen. */
    public static z80 H(BaseFragment fragment, View anchor) {
        return new z80(fragment, anchor);
    }

    /** Adds a row: icon, text, action, red (destructive) text. */
    public z80 c(int iconRes, CharSequence text, Runnable action, boolean red) {
        TextView row = new TextView(layout.getContext());
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setTextColor(red ? 0xffe53935 : 0xff222222);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(AndroidUtilities.dp(48));
        row.setPadding(AndroidUtilities.dp(18), 0, AndroidUtilities.dp(18), 0);
        if (iconRes != 0) {
            row.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            row.setCompoundDrawablePadding(AndroidUtilities.dp(16));
        }
        row.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        layout.addView(row, new LinearLayout.LayoutParams(-1, -2));
        return this;
    }

    /** Shows the popup below the anchor. */
    public z80 Z() {
        window = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        try {
            window.showAsDropDown(anchor);
        } catch (Exception ignored) {
            // No window token (the anchor is not attached): the rows stay reachable through layout.
        }
        return this;
    }

    /** Runs when the popup is dismissed. */
    public Runnable p;

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
        if (p != null) {
            p.run();
        }
    }

    /** Options shown inside a container instead of over a screen. */
    public static z80 F(android.widget.FrameLayout container, org.telegram.ui.ActionBar.h6_2 resourcesProvider, View anchor) {
        return new z80(null, anchor);
    }

    /** Adds a custom view as a row. */
    public z80 q(View view) {
        layout.addView(view);
        return this;
    }

    /** Lays the options out before showing (the stand-in needs nothing). */
    public z80 Y() {
        return this;
    }

    /** Closes this popup and shows the other one in its place (a submenu step). */
    public void K(z80 other) {
        dismiss();
        if (other != null) {
            other.Z();
        }
    }

    /** The view whose area the popup is laid out against. */
    public View bounds;

    public z80 W(View view) {
        bounds = view;
        return this;
    }

    /** Options of a screen (the flag asks for the scrollable variant; the stand-in ignores it). */
    public static z80 F(org.telegram.ui.ActionBar.BaseFragment fragment, org.telegram.ui.ActionBar.h6_2 resourcesProvider, View anchor) {
        return new z80(fragment, anchor);
    }

    public static z80 G(org.telegram.ui.ActionBar.BaseFragment fragment, org.telegram.ui.ActionBar.h6_2 resourcesProvider, View anchor, boolean scrollable) {
        return new z80(fragment, anchor);
    }

    /** Display flags set before showing (kept only). */
    public boolean Q;
    public boolean U;

    /** Adds a row with a check mark when checked; the icon is a resource or, when 0, the drawable. */
    public z80 j(boolean checked, int iconRes, android.graphics.drawable.Drawable icon, CharSequence text, Runnable action) {
        c(iconRes, text, action, false);
        TextView row = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        if (iconRes == 0 && icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            row.setCompoundDrawables(icon, null, null, null);
            row.setCompoundDrawablePadding(AndroidUtilities.dp(16));
        }
        row.setSelected(checked);
        if (checked) {
            row.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }
        return this;
    }

    /** Adds a gap between groups of rows. */
    public z80 k() {
        View gap = new View(layout.getContext());
        gap.setBackgroundColor(0xffeeeeee);
        layout.addView(gap, new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(8)));
        return this;
    }

    /** Closes the popup. */
    public void u() {
        dismiss();
    }

    /** A submenu over the same anchor, shown in place of this popup (see K). */
    public z80 J() {
        return new z80(fragment, anchor);
    }
}
