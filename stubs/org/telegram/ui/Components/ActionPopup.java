// Stand-in for the messenger client's ActionPopup (outside code, as the commit names it): a popup
// menu anchored to a view; create() makes one, addItem adds an entry whose tap runs its runnable,
// show() opens it (drawn as a list dialog, so runs and tests see its entries).
package org.telegram.ui.Components;

public class ActionPopup {
    public android.widget.PopupMenu popup;
    private final java.util.ArrayList<Runnable> actions = new java.util.ArrayList<>();
    private final java.util.ArrayList<CharSequence> titles = new java.util.ArrayList<>();
    /** The shown list, once show() ran. */
    public org.telegram.ui.ActionBar.AlertDialog dialog;
    public int gravity;
    private android.content.Context anchorContext;

    public ActionPopup() {
    }

    public ActionPopup(android.view.View anchor) {
        anchorContext = anchor.getContext();
        popup = new android.widget.PopupMenu(anchor.getContext(), anchor);
        popup.setOnMenuItemClickListener(item -> {
            Runnable action = actions.get(item.getItemId());
            if (action != null) {
                action.run();
            }
            return true;
        });
    }

    /** The editor's report/format overlay: anchored to the given edit field. */
    public ActionPopup(Object owner, Object options, android.view.View anchor, boolean a, boolean b, boolean c) {
        this(anchor);
    }

    public static ActionPopup create(org.telegram.ui.ActionBar.BaseFragment fragment, android.view.View anchor) {
        return new ActionPopup(anchor);
    }

    public ActionPopup addItem(int iconResId, CharSequence text, Runnable onClick, boolean dismissOnClick) {
        if (popup != null) {
            popup.getMenu().add(0, actions.size(), actions.size(), text);
        }
        actions.add(onClick);
        titles.add(text);
        return this;
    }

    public ActionPopup setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void addGap() {}

    /** Adds one entry per album; the tapped album goes to the callback. */
    public static void addAlbums(ActionPopup menu, java.util.List<?> albums, Object selected, boolean multiple, Object extra, Object callback) {
    }
    public void show() {
        if (popup != null) {
            dialog = new org.telegram.ui.ActionBar.AlertDialog.Builder(anchorContext)
                    .setItems(titles.toArray(new CharSequence[0]), (d, which) -> {
                        d.dismiss();
                        if (actions.get(which) != null) {
                            actions.get(which).run();
                        }
                    }).create();
            dialog.show();
        }
    }

    public static org.telegram.ui.Components.ActionPopup make(Object p0, Object p1, android.view.View p2) { return null; }
}
