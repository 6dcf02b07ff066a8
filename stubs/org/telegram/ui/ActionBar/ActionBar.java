// Stand-in for the messenger client's ActionBar (outside code): a title row with a back button
// and menu items; taps go to the ActionBarMenuOnItemClick that the fragment sets (-1 is back).
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {
    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    public ActionBarMenuOnItemClick actionBarMenuOnItemClick;
    private final TextView backButton;
    private final TextView titleView;
    private boolean addToContainer = true;

    public ActionBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xff527da3);
        setMinimumHeight(getCurrentActionBarHeight());
        backButton = new TextView(context);
        backButton.setText("←");
        backButton.setTextColor(Color.WHITE);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        backButton.setPadding(24, 0, 24, 0);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> {
            if (actionBarMenuOnItemClick != null) {
                actionBarMenuOnItemClick.onItemClick(-1);
            }
        });
        addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setPadding(24, 0, 24, 0);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public z_2 menu;

    /** The bar's menu (created on first use, at the end of the bar). */
    public z_2 n() {
        if (menu == null) {
            menu = new z_2(getContext(), this);
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return menu;
    }

    public z_2 createMenu() {
        return n();
    }

    public static int getCurrentActionBarHeight() {
        return 112;
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackButtonImage(int resId) {
        backButton.setVisibility(VISIBLE);
    }

    public void setAllowOverlayTitle(boolean allow) {
    }

    public void setAddToContainer(boolean add) {
        addToContainer = add;
    }

    public boolean getAddToContainer() {
        return addToContainer;
    }

    /** Colour of the back button and menu icons (isActionMode: the action-mode items). */
    public void D(int color, boolean isActionMode) {
        itemsColor = color;
    }

    public int itemsColor;

    /** setItemsBackgroundColor: the pressed colour of the bar's buttons. */
    public void C(int color, boolean isActionMode) {
    }
}
