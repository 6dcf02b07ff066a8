/*
 * Bottom sheet that runs in one of two modes, fixed at construction. The four-argument constructor
 * (mode 0) builds the quick-replies picker: it loads the account's replies and shows a title and a
 * Manage button. Below them it shows either an empty state with an add button, or a hint plus a
 * scrolling list backed by QuickReplyAdapter. The two-argument constructor (mode 1) builds a sheet
 * owned by a b9_2 fragment. dismiss and dismissInternal branch on mode, so only that sheet touches
 * its owning fragment when closing.
 */
package app.quickreplies;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import n4.g0_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.z9_2;
import org.telegram.ui.mi_2;
import org.telegram.ui.Components.b9_2;
import org.telegram.ui.Components.df_2;

import app.util.FlagSelector;
import app.util.ViewLayoutParams;
import app.views.ViewFactory;

public class QuickRepliesDialog extends BottomSheet {
    /**
     * 0 for the picker and 1 for the b9_2-owned sheet; set once in a constructor and read by
     * dismiss and dismissInternal.
     */
    public final int mode;
    /**
     * Holds the b9_2 fragment in mode 1 and the theme provider in mode 0. QuickReplyAdapter casts
     * it to h6_2, which holds only for a picker.
     */
    public final Object owner;

    public QuickRepliesDialog(b9_2 fragment, Activity activity) {
        super(activity, true);
        this.owner = fragment;
        this.mode = 1;
    }

    @Override
    public void dismiss() {
        switch (this.mode) {
            case 1:
                super.dismiss();
                // The cast is valid because mode 1 is only set by the constructor that stores a
                // b9_2 as owner.
                b9_2 fragment = (b9_2) this.owner;
                fragment.I.y1(fragment.X);
                fragment.f = true;
                fragment.fragmentView.invalidate();
                // After the fragment is flagged and its view redrawn, the view e fades to
                // transparent over 200 ms with a z9_2 listener attached.
                fragment.e.animate().setListener(new z9_2(this, 17)).alpha(0.0f).setDuration(200L).start();
                break;
            default:
                super.dismiss();
                break;
        }
    }

    @Override
    public void dismissInternal() {
        switch (this.mode) {
            case 1:
                super.dismissInternal();
                b9_2 hostFragment = (b9_2) this.owner;
                // Runs after the base teardown: restores adjust-resize for the fragment's
                // activity, then clears the fragment's R_2 field.
                AndroidUtilities.requestAdjustResize(hostFragment.getParentActivity(), hostFragment.getClassGuid());
                hostFragment.R_2 = null;
                break;
            default:
                super.dismissInternal();
                break;
        }
    }

    public QuickRepliesDialog(Activity activity, int currentAccount, final h6_2 theme, final df_2 inputView) {
        super(1, activity, theme, false);
        this.mode = 0;
        this.owner = theme;
        fixNavigationBar();

        // On first use for an account this seeds and stores default replies. So the list shown
        // here can be non-empty before the user has added any.
        ArrayList replies = QuickReplyStore.loadReplies(currentAccount);

        ViewGroup root = mi_2.g(activity, 1);

        FrameLayout header = new FrameLayout(activity);

        TextView titleView = new TextView(activity);
        titleView.setText(FlagSelector.byLocale("快捷回复", "Quick replies"));
        ViewFactory.styleText(Theme.j5, theme, titleView, 1, 20.0f);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        header.addView(titleView, ViewLayoutParams.frameParamsWithMargins(-2.0f, 22.0f, 0.0f, 110.0f, 0.0f, -1, 19));

        TextView manageButton = new TextView(activity);
        manageButton.setText(FlagSelector.byLocale("管理", "Manage"));
        ViewFactory.styleText(Theme.n5, theme, manageButton, 1, 15.0f);
        manageButton.setGravity(Gravity.CENTER);
        manageButton.setPadding(AndroidUtilities.dp(12.0f), 0, AndroidUtilities.dp(12.0f), 0);
        manageButton.setBackground(Theme.g0(Theme.m1(0.12f, Theme.w0(Theme.n5, theme)), 2, -1));
        // Opens the manager screen; ManageClickListener dismisses this sheet first.
        manageButton.setOnClickListener(new ManageClickListener(this, inputView, 0));
        header.addView(manageButton, ViewLayoutParams.frameParamsWithMargins(36.0f, 0.0f, 0.0f, 12.0f, 0.0f, -2, 21));
        root.addView(header, ViewLayoutParams.linearParamsMargins(0.0f, 0.0f, 0.0f, 0.0f, -1, 44));

        if (replies.isEmpty()) {
            TextView emptyLabel = new TextView(activity);
            emptyLabel.setText(FlagSelector.byLocale("还没有快捷回复", "No quick replies yet"));
            ViewFactory.styleSecondary(Theme.r5, theme, emptyLabel, 1, 15.0f);
            emptyLabel.setGravity(Gravity.CENTER);
            root.addView(emptyLabel, ViewLayoutParams.linearParamsMargins(22.0f, 24.0f, 22.0f, 16.0f, -1, -2));

            TextView addButton = new TextView(activity);
            addButton.setText(FlagSelector.byLocale("添加快捷回复", "Add quick reply"));
            ViewFactory.styleText(Theme.Sh, theme, addButton, 1, 15.0f);
            addButton.setGravity(Gravity.CENTER);
            int radius = AndroidUtilities.dp(8.0f);
            int startColor = Theme.w0(Theme.Oh, theme);
            int endColor = Theme.w0(Theme.Qh, theme);
            addButton.setBackground(Theme.j0(radius, radius, radius, radius, startColor, endColor, endColor));
            // Uses t 1, but ManageClickListener handles it exactly like 0, so this button also
            // opens the manager screen.
            addButton.setOnClickListener(new ManageClickListener(this, inputView, 1));
            root.addView(addButton, ViewLayoutParams.linearParamsMargins(16.0f, 0.0f, 16.0f, 16.0f, -1, 48));
        } else {
            TextView hint = new TextView(activity);
            hint.setText(FlagSelector.byLocale("点按填入输入框，长按直接发送", "Tap to insert, long press to send"));
            ViewFactory.styleSecondary(Theme.r5, theme, hint, 1, 13.0f);
            root.addView(hint, ViewLayoutParams.linearParamsMargins(22.0f, 0.0f, 22.0f, 6.0f, -1, -2));

            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new g0_2());
            list.setVerticalScrollBarEnabled(true);
            list.setAdapter(new QuickReplyAdapter(this, theme, replies, inputView));
            // Each row is 52 dp, matching the cell height set in QuickReplyAdapter. The list shows
            // at most eight rows, plus half a row when there are more than eight. For 3 replies
            // the height is 3 × dp(52); for 12 it is 8 × dp(52) + dp(26), and the rest scroll.
            int rows = Math.min(replies.size(), 8);
            int height = AndroidUtilities.dp(52.0f) * rows + (replies.size() > 8 ? AndroidUtilities.dp(26.0f) : 0);

            root.addView(list, new LinearLayout.LayoutParams(-1, height));
        }

        setCustomView(root);
    }
}
