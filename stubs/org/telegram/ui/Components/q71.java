// Stand-in for the messenger client's settings-list adapter (outside code, short name q71). The
// fill callback puts c71 items into the list; N() refills and redraws. Built-in rows are plain
// Android views; rows of a b71 factory are built and bound by that factory.
package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Cells.s8_2;

import java.util.ArrayList;

import n4.i1_2;

/**
 * Rebuilds its whole item list on each update: it clears the items and the reorder range, lets the
 * fill callback add c71 items (calling M and L to mark the reorderable range), then reports a full
 * data change; the animated flag is not used. Header, info, switch, icon-title-value and custom
 * types get views built here, and any other type goes to the b71 factory for that type. When no
 * factory matches, the row is an empty View that is never bound. A row shows a divider only when
 * the next item has the same view type. Only items with g set that are not header, info or top
 * rows report true from D.
 */
public class q71 extends zm0 {
    public final RecyclerListView listView;
    public final Context context;
    public final int currentAccount;
    public final int classGuid;
    public final boolean dialog;
    public final Utilities.Callback2<ArrayList<c71>, q71> fillItems;
    public final h6_2 resourcesProvider;
    public final ArrayList<c71> items = new ArrayList<>();
    /** Whether rows get the plain list background (sheets switch it off). */
    public boolean r = true;
    /** Item range of the reorderable section set by M() and L() while filling; -1 when none. */
    public int reorderStart = -1;
    public int reorderEnd = -1;

    public q71(RecyclerListView listView, Context context, int currentAccount, int classGuid, boolean dialog,
               Utilities.Callback2<ArrayList<c71>, q71> fillItems, h6_2 resourcesProvider) {
        this.listView = listView;
        this.context = context;
        this.currentAccount = currentAccount;
        this.classGuid = classGuid;
        this.dialog = dialog;
        this.fillItems = fillItems;
        this.resourcesProvider = resourcesProvider;
        update(false);
    }

    /** Starts the reorderable section at the next item. */
    public void M() {
        reorderStart = items.size();
    }

    /** Ends the reorderable section after the last item added. */
    public void L() {
        reorderEnd = items.size();
    }

    /** Refills the items from the fill callback and redraws the list. */
    public void N(boolean animated) {
        update(animated);
    }

    public void update(boolean animated) {
        items.clear();
        reorderStart = reorderEnd = -1;
        if (fillItems != null) {
            fillItems.run(items, this);
        }
        notifyDataSetChanged();
    }

    public c71 getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int h() {
        return items.size();
    }

    @Override
    public int j(int position) {
        return items.get(position).viewType;
    }

    @Override
    public boolean D(i1_2 holder) {
        c71 item = getItem(holder.position);
        if (item == null || !item.g) {
            return false;
        }
        return item.viewType != c71.TYPE_HEADER && item.viewType != c71.TYPE_INFO && item.viewType != c71.TYPE_TOP;
    }

    private int color(int key) {
        return Theme.x0(resourcesProvider, key, false);
    }

    private TextView text(float size, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        view.setTextColor(color);
        return view;
    }

    @Override
    public i1_2 x(ViewGroup parent, int viewType) {
        View view;
        int pad = AndroidUtilities.dp(21);
        switch (viewType) {
            case c71.TYPE_HEADER: {
                TextView header = text(15, color(Theme.key_dialogLink));
                header.setTypeface(AndroidUtilities.bold());
                header.setPadding(pad, AndroidUtilities.dp(15), pad, AndroidUtilities.dp(8));
                view = header;
                break;
            }
            case c71.TYPE_INFO:
            case c71.TYPE_TOP: {
                TextView info = text(14, color(Theme.y6));
                info.setPadding(pad, AndroidUtilities.dp(10), pad, AndroidUtilities.dp(14));
                info.setBackgroundColor(color(Theme.e7));
                view = info;
                break;
            }
            case c71.TYPE_SWITCH:
                view = new s8_2(context, resourcesProvider);
                break;
            case c71.TYPE_TEXT:
            case c71.TYPE_VALUE:
            case c71.TYPE_PLAIN: {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinimumHeight(AndroidUtilities.dp(50));
                row.setPadding(pad, 0, pad, 0);
                ImageView icon = new ImageView(context);
                row.addView(icon, new LinearLayout.LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24)));
                TextView title = text(16, color(Theme.G6));
                row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                TextView value = text(16, color(Theme.key_dialogLink));
                row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setBackground(Theme.L0(false));
                view = row;
                break;
            }
            case c71.TYPE_CUSTOM:
                view = new FrameLayout(context);
                break;
            default: {
                b71 factory = b71.forViewType(viewType);
                view = factory != null ? factory.createView(context, listView, viewType, currentAccount, resourcesProvider) : new View(context);
                break;
            }
        }
        return new mm0(view);
    }

    @Override
    public void v(i1_2 holder, int position) {
        c71 item = items.get(position);
        boolean divider = position + 1 < items.size() && items.get(position + 1).viewType == item.viewType;
        View view = holder.a;
        switch (item.viewType) {
            case c71.TYPE_HEADER:
                ((TextView) view).setText(item.text);
                break;
            case c71.TYPE_INFO:
            case c71.TYPE_TOP: {
                TextView info = (TextView) view;
                info.setText(item.text);
                int pad = AndroidUtilities.dp(item.text == null ? 6 : 10);
                info.setPadding(info.getPaddingLeft(), pad, info.getPaddingRight(), item.text == null ? pad : AndroidUtilities.dp(14));
                break;
            }
            case c71.TYPE_SWITCH: {
                s8_2 cell = (s8_2) view;
                cell.f(item.text, divider, item.e);
                cell.setEnabled(item.g, null);
                break;
            }
            case c71.TYPE_TEXT:
            case c71.TYPE_VALUE:
            case c71.TYPE_PLAIN: {
                LinearLayout row = (LinearLayout) view;
                ImageView icon = (ImageView) row.getChildAt(0);
                TextView title = (TextView) row.getChildAt(1);
                TextView value = (TextView) row.getChildAt(2);
                if (item.iconResId != 0) {
                    icon.setImageResource(item.iconResId);
                    icon.setVisibility(View.VISIBLE);
                    title.setPadding(AndroidUtilities.dp(16), 0, 0, 0);
                } else {
                    icon.setVisibility(View.GONE);
                    title.setPadding(0, 0, 0, 0);
                }
                title.setText(item.text);
                int titleColor = item.r ? color(Theme.q7) : item.q ? color(Theme.key_dialogLink)
                        : item.viewType == c71.TYPE_PLAIN ? color(Theme.y6) : color(Theme.G6);
                title.setTextColor(titleColor);
                title.setAlpha(item.g || item.viewType == c71.TYPE_PLAIN ? 1f : 0.5f);
                value.setText(item.value);
                value.setVisibility(item.value == null ? View.GONE : View.VISIBLE);
                break;
            }
            case c71.TYPE_CUSTOM: {
                FrameLayout frame = (FrameLayout) view;
                frame.removeAllViews();
                if (item.view != null) {
                    AndroidUtilities.removeFromParent(item.view);
                    frame.addView(item.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                break;
            }
            default: {
                b71 factory = b71.forViewType(item.viewType);
                if (factory != null) {
                    factory.bindView(view, item, divider, this, listView instanceof z71 ? (z71) listView : null);
                }
                break;
            }
        }
    }
}
