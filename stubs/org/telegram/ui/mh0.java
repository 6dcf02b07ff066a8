// Stand-in for the messenger client's login screen (short name mh0, outside code): signs an
// account slot in. mh0() uses the current slot, mh0(slot) a new one. The stand-in has no phone
// login: a run or test signs in by setting UserConfig.clientUserId; the screen says so and offers
// the chat list once the slot is signed in.
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;

public class mh0 extends BaseFragment {
    /** Shown page (0 is the phone-number page). */
    public int I;

    public mh0() {
        super();
    }

    public mh0(int account) {
        super();
        currentAccount = account;
        slot = account;
    }

    /** The slot to sign in (-1: the current one); it stays this screen's account when presented. */
    public int slot = -1;

    @Override
    public boolean onFragmentCreate() {
        if (slot >= 0) {
            currentAccount = slot;
        }
        return super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        boolean signedIn = UserConfig.getInstance(currentAccount).isClientActivated();
        text.setText(signedIn ? "Signed in. Tap to open the chats." : "Log in (account " + (currentAccount + 1) + ")");
        text.setOnClickListener(v -> {
            if (UserConfig.getInstance(currentAccount).isClientActivated()) {
                presentFragment(new DialogsActivity(), true);
            }
        });
        fragmentView = text;
        return fragmentView;
    }

    /** Shows or hides the page's "next" button. */
    public void w1(boolean show, boolean animated) {
    }
}
