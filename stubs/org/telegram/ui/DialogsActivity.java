// Stand-in for the messenger client's chat list (DialogsActivity, outside code): the main
// screen. It lists the dialogs of the current account and holds a menu whose entries call the
// fork's screens; each entry is a row that opens its screen when tapped.
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import java.util.function.Supplier;

public class DialogsActivity extends BaseFragment {
    public LinearLayout listView;
    /** Delegate of the picker mode ("onlySelect" argument). */
    public bz C2;

    public DialogsActivity() {
        super();
    }

    public DialogsActivity(android.os.Bundle args) {
        super(args);
    }

    /** Picker mode: hands the chosen dialog to the delegate, as a tap on its row does. */
    public boolean selectDialog(long dialogId) {
        if (C2 == null) {
            return false;
        }
        java.util.ArrayList<org.telegram.messenger.MessagesStorage.TopicKey> dialogs = new java.util.ArrayList<>();
        dialogs.add(org.telegram.messenger.MessagesStorage.TopicKey.of(dialogId, 0));
        return C2.u(this, dialogs, null, true, false, 0, 0, null);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle("Chats");
        ScrollView scroll = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listView);
        fragmentView = scroll;
        return fragmentView;
    }

    public TextView addEntry(Context context, String title, Supplier<BaseFragment> screen) {
        TextView row = new TextView(context);
        row.setText(title);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setPadding(32, 28, 32, 28);
        row.setOnClickListener(v -> presentFragment(screen.get()));
        listView.addView(row);
        return row;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }
}
