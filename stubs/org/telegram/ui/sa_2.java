// Stand-in for the messenger client's set-username screen (short name sa_2, outside code): a field
// for the public username; the done button (FragmentActionListener kind 28) runs Y, which saves
// the field on the signed-in user, then Z, which closes the screen once it is saved.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

import app.folders.FragmentActionListener;

public class sa_2 extends BaseFragment {
    public EditText field;
    public boolean saved;

    public sa_2(android.os.Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle("Username");
        actionBar.n().a(1, R.drawable.ic_ab_done).setContentDescription("Done");
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 28));
        field = new EditText(context);
        field.setHint("Username");
        FrameLayout frame = new FrameLayout(context);
        frame.addView(field, new FrameLayout.LayoutParams(-1, -2));
        fragmentView = frame;
        return frame;
    }

    /** Saves the typed username (5 to 32 letters, digits or underscores) on the signed-in user. */
    public static void Y(sa_2 fragment) {
        String name = fragment.field == null ? "" : fragment.field.getText().toString().trim();
        TLRPC.User user = UserConfig.getInstance(fragment.currentAccount).getCurrentUser();
        fragment.saved = user != null && name.matches("[A-Za-z][A-Za-z0-9_]{4,31}");
        if (fragment.saved) {
            user.username = name;
        }
    }

    public static void Z(sa_2 fragment) {
        if (fragment.saved) {
            fragment.finishFragment();
        }
    }
}
