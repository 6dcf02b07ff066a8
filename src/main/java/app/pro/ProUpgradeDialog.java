/*
 * Bottom sheet that tells the user a feature needs Pro and offers a button to see the plan.
 * showForError turns server error codes into a reason, and show builds the sheet with a title, a
 * reason-specific body and a button, in Chinese or English depending on the locale. Sheets built
 * by show use mode 0, so they keep the base class's touch-outside behaviour, while mode 1 blocks
 * it.
 */
package app.pro;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.m0_2;

import app.ai3.LuckgramAiError;
import app.ai3.AiErrorMessages;
import app.folders.ClickDispatcher;
import app.util.ViewLayoutParams;

import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.BottomSheet;

public final class ProUpgradeDialog extends BottomSheet {
    /**
     * Read only by canDismissWithTouchOutside: 1 blocks dismissal by an outside tap, and any other
     * value defers to the base class.
     */
    public final int dialogMode;

    public ProUpgradeDialog(int flags, int dialogType, android.content.Context context, h6_2 resourcesProvider, boolean appStyle) {
        super(flags, context, resourcesProvider, appStyle);
        this.dialogMode = dialogType;
    }

    public ProUpgradeDialog(android.content.Context context, boolean isResourcesProvider) {
        super(context, isResourcesProvider);
        // This constructor always uses mode 1, so its sheets cannot be dismissed by tapping
        // outside.
        this.dialogMode = 1;
    }

    // showForError
    public static boolean showForError(BaseFragment parentFragment, LuckgramAiError error) {
        // Returns true only when a sheet was requested: quota_exceeded maps to reason 1 and
        // not_pro to reason 2. A null error, a null fragment or any other code returns false and
        // leaves the error to the caller.
        if (error != null) {
            String code = error.code;

            if (parentFragment != null) {
                if ("quota_exceeded".equals(code)) {
                    show(1, parentFragment);
                    return true;
                }

                if ("not_pro".equals(code)) {
                    show(2, parentFragment);
                    return true;
                }
            }
        }

        return false;
    }

    // show
    public static void show(int reason, BaseFragment parentFragment) {
        // A fragment attached to an activity is needed for the context that builds the sheet;
        // without one nothing is shown.
        if (parentFragment == null || parentFragment.getParentActivity() == null) {
            return;
        }

        ProUpgradeDialog dialog = new ProUpgradeDialog(1, 0, parentFragment.getParentActivity(),
                parentFragment.getResourceProvider(), false);

        dialog.fixNavigationBar();
        Context ctx = dialog.getContext();
        boolean cn = AiErrorMessages.isChineseLocale();
        h6_2 rp = parentFragment.getResourceProvider();
        ViewGroup root = ViewFactory.createContainer(ctx, 1);
        TextView title = ProPerkUtils.createTextView(ctx, 20, Theme.w0(Theme.j5, rp));
        title.setTypeface(AndroidUtilities.bold());
        title.setGravity(Gravity.CENTER);
        title.setText(cn ? "升级 Luckgram Pro" : "Upgrade to Luckgram Pro");
        root.addView(title, ViewLayoutParams.linearParamsMargins(22, 20, 22, 8, -1, -2));
        TextView body = ProPerkUtils.createTextView(ctx, 15, Theme.w0(Theme.r5, rp));
        body.setGravity(Gravity.CENTER);
        // m0_2.d converts the reason into m. m 0 gives the daily-quota text, 2 the
        // over-100-messages text, 3 the follow-up text, 4 the premium-model text, and any other
        // value a generic Pro message.
        int m = m0_2.d(reason);
        body.setText(m != 0 ? (m == 2 ? (cn ? "总结 100 条以上的消息是 Pro 专享。"
                : "Summarizing more than 100 messages is for Pro members.") : (m == 3
                ? (cn ? "对总结结果追问是 Pro 专享。" : "Asking follow-up questions about a summary is for Pro members.")
                : (m == 4 ? (cn ? "高级模型是 Pro 专享，每月送 AI 点数。"
                : "The premium model is for Pro members, with AI credits every month.")
                : (cn ? "这是 Pro 专享功能。" : "This feature is for Pro members."))))
                : (cn ? "今天的 AI 额度已用完。开通 Pro 每天可以用更多次。"
                : "You've used up today's AI quota. Pro gives you more every day."));
        root.addView(body, ViewLayoutParams.linearParamsMargins(22, 0, 22, 18, -1, -2));
        TextView cta = ProPerkUtils.createTextView(ctx, 15, Theme.w0(Theme.Sh, rp));
        cta.setTypeface(AndroidUtilities.bold());
        cta.setGravity(Gravity.CENTER);
        cta.setText(cn ? "查看 Pro" : "See Pro");
        // Theme.j0 receives the 8dp radius for each corner, the normal colour, and the pressed
        // colour twice.
        int r = AndroidUtilities.dp(8);
        int ctaColor = Theme.w0(Theme.Oh, rp);
        int ctaPressed = Theme.w0(Theme.Qh, rp);
        cta.setBackground(Theme.j0(r, r, r, r, ctaColor, ctaPressed, ctaPressed));
        cta.setOnClickListener(new ClickDispatcher(10, dialog, parentFragment));
        root.addView(cta, ViewLayoutParams.linearParamsMargins(16, 0, 16, 16, -1, 48));
        dialog.setCustomView(root);
        parentFragment.showDialog(dialog);
    }

    // canDismissWithTouchOutside
    @Override
    public boolean canDismissWithTouchOutside() {
        switch (this.dialogMode) {
            case 1:
                return false;
            default:
                return super.canDismissWithTouchOutside();
        }
    }
}
