package app.items;

import android.text.TextUtils;

import app.adapter.AdapterItem;

import java.util.ArrayList;
import java.util.List;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;

/** List item view model; which fields are used depends on the view type. */
public final class ListItem extends AdapterItem {

    public boolean flag;
    public int quantity;
    public int code;
    public int extra;
    public CharSequence text;
    public Object payload;
    public long count;
    public List intValues;
    public TLObject option;
    public TLRPC.InputPeer peer;
    public TLRPC.Chat chat;

    public ListItem(int type, boolean selected) {
        super(type, selected);
    }

    /** Choice row (type 11); selected when {@code key == current}. */
    public static ListItem choiceItem(int key, int current, boolean header, ArrayList rows) {
        // The row is selected only when key equals current.
        ListItem item = new ListItem(11, key == current);
        item.code = key;
        item.flag = header;
        item.payload = rows;
        return item;
    }

    /** Text row (type 7). */
    public static ListItem textItem(CharSequence title, boolean compact) {
        ListItem item = new ListItem(7, false);
        item.text = title;
        item.flag = compact;
        return item;
    }

    /** Plain row (type 6) with only a title. */
    public static ListItem plainItem(String title) {
        ListItem item = new ListItem(6, false);
        item.text = title;
        return item;
    }

    /** True if both are null, or both have equal size and equal {@link Integer} values. */
    public static boolean sameIntLists(List a, List b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (((Integer) a.get(i)).intValue() != ((Integer) b.get(i)).intValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the visible contents are the same. Only types 0, 5, 13 and 17 are
     * compared; items of any other type never count as having the same contents.
     */
    @Override
    public final boolean contentsEquals(AdapterItem other) {
        if (this == other) {
            return true;
        }
        // A null other throws NullPointerException here. Items of different view types never
        // match.
        if (!(other.getClass() == ListItem.class && viewType == ((ListItem) other).viewType)) {
            return false;
        }
        ListItem that = (ListItem) other;
        if (viewType == 0) {
            return flag == that.flag;
        }
        if (viewType == 17) {
            // Selected is compared too, so a change in availability counts as a content change.
            return quantity == that.quantity && count == that.count && option == that.option
                    && flag == that.flag && selected == that.selected;
        }
        if (viewType == 5) {
            // The list contents are compared, so a rebuilt but equal list still counts as
            // unchanged.
            return quantity == that.quantity && sameIntLists(intValues, that.intValues);
        }
        if (viewType == 13) {
            return quantity == that.quantity && TextUtils.equals(text, that.text);
        }
        return false;
    }

    /**
     * Item identity per type; objects are compared by reference, text by
     * content.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // equals decides whether two items are the same row; contentsEquals decides whether that
        // row needs redrawing.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ListItem that = (ListItem) o;
        if (viewType != that.viewType) {
            return false;
        }
        if (viewType == 0) {
            // All type-0 items are equal to each other, so a list is expected to hold at most one.
            return true;
        }
        if (viewType == 17) {
            // The option is compared by reference, so a freshly built option object makes a new
            // row.
            return quantity == that.quantity && option == that.option;
        }
        if (viewType == 5) {
            return sameIntLists(intValues, that.intValues);
        }
        if (viewType == 13) {
            return TextUtils.equals(text, that.text);
        }
        // Other types compare every field. Objects are compared by reference and text by content;
        // intValues is not compared here.
        return chat == that.chat
                && payload == that.payload
                && peer == that.peer
                && option == that.option
                && flag == that.flag
                && quantity == that.quantity
                && extra == that.extra
                && count == that.count
                && code == that.code
                && TextUtils.equals(text, that.text);
    }

    /** Giveaway option row (type 17). */
    public static ListItem giveawayItem(TL_stars.TL_starsGiveawayOption option, int index, long count, boolean available, boolean highlighted) {
        // The available flag is stored as the item's selected state.
        ListItem item = new ListItem(17, available);
        // For this type quantity holds the option's index, not an amount.
        item.quantity = index;
        item.count = count;
        item.option = option;
        item.flag = highlighted;
        return item;
    }

    /** Chat row (type 9); the peer is left null. */
    public static ListItem chatItem(TLRPC.Chat chat, int quantity, boolean fixedSize) {
        ListItem item = new ListItem(9, false);
        item.chat = chat;
        item.peer = null;
        item.flag = fixedSize;
        item.quantity = quantity;
        return item;
    }
}
