// Stand-in for the messenger client's account row of the settings list (outside code, short name
// ba1): a custom row type (b71 factory) showing the account's name; c71.z is the account slot.
// The fork shows its alias there (AccountUtils.getAccountDisplayName).
package org.telegram.ui;

public class ba1 extends org.telegram.ui.Components.b71 {
    /** The row type id as the commit reads it. */
    public static int a = 1;

    static {
        org.telegram.ui.Components.b71.setup(new ba1());
    }

    @Override
    public android.view.View createView(android.content.Context context, org.telegram.ui.Components.RecyclerListView listView, int currentAccount, int classGuid, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setPadding(48, 28, 48, 28);
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
        return view;
    }

    @Override
    public void bindView(android.view.View view, org.telegram.ui.Components.c71 item, boolean divider, org.telegram.ui.Components.q71 adapter, org.telegram.ui.Components.z71 listView) {
        // The fork's patch: the account's name on this device (alias), then its own name.
        ((android.widget.TextView) view).setText(accounts.AccountUtils.getAccountDisplayName(item.z));
    }
}
