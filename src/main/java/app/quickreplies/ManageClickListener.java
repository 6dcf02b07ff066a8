/*
 * Handles a click in the quick-replies sheet. It dismisses that sheet and, when the fragment
 * reached through inputView is non-null, presents a new QuickRepliesFragment on it.
 */
package app.quickreplies;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.df_2;

/**
 * Closes the quick-replies sheet and opens the quick-replies manager screen.
 */
public class ManageClickListener implements View.OnClickListener {
    public final QuickRepliesDialog dialog;
    public final df_2 inputView;
    public final int t;

    public ManageClickListener(QuickRepliesDialog dialog, df_2 holder, int t){
        this.t = t;
        this.dialog = dialog;
        this.inputView = holder;
    }
    @Override
    public void onClick(View v) {
        // Case 0 and every other value of t run the same steps. So the Manage button (t 0) and the
        // Add quick reply button (t 1) both lead to the manager screen.
        switch (t) {
            case 0:{
                dialog.dismiss();
                BaseFragment parent = inputView.a.a;
                if (parent != null) {
                    parent.presentFragment(new QuickRepliesFragment());
                }
                return;
            }

            default:{
                dialog.dismiss();
                BaseFragment parent = inputView.a.a;
                if (parent != null) {
                    parent.presentFragment(new QuickRepliesFragment());
                }
            }
        }
    }
}
