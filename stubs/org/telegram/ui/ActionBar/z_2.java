// Stand-in for the messenger client's ActionBarMenu (outside code, short name z_2): the row of
// menu items at the end of an action bar; a(id, icon) adds an item whose tap reports id to the
// bar's ActionBarMenuOnItemClick. An item shows its content description as its text.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class z_2 extends LinearLayout {
    public final ActionBar parentActionBar;

    public static class Item extends TextView {
        public final int id;
        public final int iconRes;

        public Item(Context context, int id, int iconRes) {
            super(context);
            this.id = id;
            this.iconRes = iconRes;
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            setGravity(Gravity.CENTER);
            setPadding(20, 0, 20, 0);
        }

        @Override
        public void setContentDescription(CharSequence description) {
            super.setContentDescription(description);
            setText(description);
        }

        /** Listener of an item that is a search field. */
        public static class SearchListener {
            public void onSearchExpand() {
            }

            public void onSearchCollapse() {
            }

            public void onTextChanged(android.widget.EditText editText) {
            }
        }

        /** Sub-items of an overflow item: id and text, shown as a list on tap. */
        public final java.util.ArrayList<Integer> subItemIds = new java.util.ArrayList<>();
        public final java.util.ArrayList<CharSequence> subItemTexts = new java.util.ArrayList<>();
        /** The search listener of a search item. */
        public SearchListener G;
        public android.widget.EditText searchField;

        /** Adds a sub-item (popup entry); a tap on it reports id like a menu item. */
        public Item e(int subId, int iconRes, CharSequence text) {
            subItemIds.add(subId);
            subItemTexts.add(text);
            return this;
        }

        /** Makes this item a search field: tapping it opens an input whose text goes to G. */
        public Item F() {
            if (searchField == null) {
                searchField = new android.widget.EditText(getContext());
                searchField.addTextChangedListener(new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(android.text.Editable s) {
                        if (G != null) {
                            G.onTextChanged(searchField);
                        }
                    }
                });
            }
            return this;
        }

        public void setSearchFieldHint(CharSequence hint) {
            F();
            searchField.setHint(hint);
        }
    }

    public z_2(Context context, ActionBar actionBar) {
        super(context);
        parentActionBar = actionBar;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public Item a(int id, int iconRes) {
        Item item = new Item(getContext(), id, iconRes);
        item.setOnClickListener(v -> {
            if (item.searchField != null) {
                if (item.searchField.getParent() == null) {
                    addView(item.searchField, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                    if (item.G != null) {
                        item.G.onSearchExpand();
                    }
                }
                item.searchField.requestFocus();
                return;
            }
            if (!item.subItemIds.isEmpty()) {
                // Shown as a list dialog (the client's popup of sub-items).
                new AlertDialog.Builder(getContext())
                        .setItems(item.subItemTexts.toArray(new CharSequence[0]), (d, which) -> {
                            d.dismiss();
                            if (parentActionBar.actionBarMenuOnItemClick != null) {
                                parentActionBar.actionBarMenuOnItemClick.onItemClick(item.subItemIds.get(which));
                            }
                        })
                        .show();
                return;
            }
            if (parentActionBar.actionBarMenuOnItemClick != null) {
                parentActionBar.actionBarMenuOnItemClick.onItemClick(id);
            }
        });
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return item;
    }

    /** An item of the given width (px). */
    public Item g(int id, int iconRes, int width) {
        Item item = a(id, iconRes);
        item.setMinimumWidth(width);
        return item;
    }

    /** An item with a content description and width (px). */
    public Item h(int id, int iconRes, CharSequence description, int width) {
        Item item = g(id, iconRes, width);
        item.setContentDescription(description);
        return item;
    }

    /** The item added with id, or null. */
    public Item k(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child instanceof Item && ((Item) child).id == id) {
                return (Item) child;
            }
        }
        return null;
    }
}
