/*
 * Full-screen page asking why the user is not taking Pro: three option buttons pick a reason, and
 * Skip, Continue and the back button all lead to finishSurvey. updateOptionStyles records
 * selectedOption and redraws every option with a check mark and border on the chosen one.
 * finishSurvey maps selectedOption to a code in ProPerkUtils.skipReasons, posts it to the feedback
 * endpoint only when Continue was pressed with a choice made, then opens the next page. The
 * finishing flag makes only the first exit take effect.
 */
package app.pro;

import app.bitstream.LocalizedStrings;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.net.RequestCallback;
import app.util.ViewLayoutParams;
import app.views.ViewFactory;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.mh0;

/**
 * Luckgram Pro 跳过调研页：选择暂不开通 Pro 的原因，提交后进入下一页。
 */
public final class ProSkipSurveyFragment extends BaseFragment {
    public final LocalizedStrings localeHelper = new LocalizedStrings(AiErrorMessages.isChineseLocale());
    /**
     * Filled in createView; updateOptionStyles skips null entries, so it is harmless before the
     * views exist.
     */
    public final TextView[] optionButtons = new TextView[3];
    /**
     * -1 means no reason chosen, and finishSurvey then sends nothing even on Continue.
     */
    public int selectedOption = -1;
    /**
     * Set on the first finishSurvey call so a second tap or back press cannot send twice or open
     * the next page twice.
     */
    public boolean finishing;

    public ProSkipSurveyFragment() {
        super(null);
    }

    @Override
    public final boolean onFragmentCreate() {
        // Stores true under pro_skip_survey_shown at creation, before the user picks anything.
        LuckgramSettings.putBoolean2("pro_skip_survey_shown", true);
        return super.onFragmentCreate();
    }

    @Override
    public final boolean onBackPressed(boolean byBackButton) {
        // Only a back with byBackButton true leaves the survey, as a skip that sends no reason.
        if (byBackButton) {
            finishSurvey(false);
        }
        return false;
    }

    @Override
    public final View createView(Context context) {
        this.actionBar.setAddToContainer(false);
        // iris is the accent used both for the Pro word in the title and for the selected option's
        // border.
        int iris = Theme.x0(null, Theme.Oh, false);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(-16777216);
        ViewGroup content = ViewFactory.createContainer(context, 1);
        root.addView(content, ViewLayoutParams.frameParamsHeight(-1.0f, -1));
        // Status bar height in dp, used to place Skip 6 below the status bar.
        int statusBarHeightDp = (int) (AndroidUtilities.statusBarHeight / AndroidUtilities.density);
        TextView skip = ProPerkUtils.createTextView(context, 16, -7434605);
        boolean chinese = localeHelper.chinese;
        skip.setText(chinese ? "跳过" : "Skip");
        skip.setTypeface(AndroidUtilities.bold());
        skip.setGravity(17);
        skip.setPadding(AndroidUtilities.dp(14.0f), 0, AndroidUtilities.dp(14.0f), 0);
        skip.setOnClickListener(new OnboardingClickListener(this, 0));
        content.addView(skip, ViewLayoutParams.framePaddedParams(-2, 44, 5, 0, statusBarHeightDp + 6, 8, 0));
        content.addView(new View(context), ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));
        ImageView icon = new ImageView(context);
        // Loading the app icon can fail; the error is logged and the page still builds with an
        // empty ImageView.
        try {
            icon.setImageDrawable(context.getPackageManager().getApplicationIcon(context.getApplicationInfo()));
        } catch (Throwable t) {
            FileLog.e(t);
        }
        content.addView(icon, ViewLayoutParams.framePaddedParams(72, 72, 1, 0, 0, 0, 18));
        TextView helper = ProPerkUtils.createTextView(context, 15, -7434605);
        helper.setGravity(17);
        helper.setText(chinese ? "想听听你的想法" : "We'd love your thoughts");
        content.addView(helper, ViewLayoutParams.linearParamsMargins(24.0f, 0.0f, 24.0f, 6.0f, -1, -2));
        TextView title = ProPerkUtils.createTextView(context, 26, -1);
        title.setTypeface(AndroidUtilities.bold());
        title.setGravity(17);
        String titleText = chinese ? "为什么暂不开通 Pro？" : "Why not Pro for now?";
        SpannableString titleSpan = new SpannableString(titleText);
        // Both titles contain Pro, so the span colors those three characters in either locale; the
        // check covers a title without it.
        int proIndex = titleText.indexOf("Pro");
        if (proIndex >= 0) {
            titleSpan.setSpan(new ForegroundColorSpan(iris), proIndex, proIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        title.setText(titleSpan);
        content.addView(title, ViewLayoutParams.linearParamsMargins(24.0f, 0.0f, 24.0f, 24.0f, -1, -2));
        // labels needs at least three entries, since the loop reads indexes 0 to 2.
        String[] labels = localeHelper.cancelReasonsChinese();
        for (int i = 0; i < 3; i++) {
            TextView option = ProPerkUtils.createTextView(context, 16, -1);
            option.setText(labels[i]);
            option.setGravity(16);
            option.setPadding(AndroidUtilities.dp(18.0f), 0, AndroidUtilities.dp(18.0f), 0);
            option.setOnClickListener(new OptionClickListener(this, i, iris));
            this.optionButtons[i] = option;
            content.addView(option, ViewLayoutParams.linearParamsMargins(20.0f, i == 0 ? 0.0f : 10.0f, 20.0f, 0.0f, -1, 54));
        }
        // Gives all options the unselected look once they exist; passing -1 also resets
        // selectedOption.
        updateOptionStyles(-1, iris);
        content.addView(new View(context), ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));
        TextView submit = ProPerkUtils.createTextView(context, 16, -16777216);
        submit.setTypeface(AndroidUtilities.bold());
        submit.setGravity(17);
        submit.setText(chinese ? "继续" : "Continue");
        int radius = AndroidUtilities.dp(26.0f);
        submit.setBackground(Theme.j0(radius, radius, radius, radius, -1, -2236963, -2236963));
        submit.setOnClickListener(new OnboardingClickListener(this, 1));
        content.addView(submit, ViewLayoutParams.linearParamsMargins(20.0f, 0.0f, 20.0f, 28.0f, -1, 52));
        this.fragmentView = root;
        return root;
    }

    @Override
    public final boolean isLightStatusBar() {
        return false;
    }

    @Override
    public final int getNavigationBarColor() {
        return -16777216;
    }

    public final void updateOptionStyles(int selected, int accentColor) {
        this.selectedOption = selected;
        for (int i = 0; i < this.optionButtons.length; i++) {
            TextView button = this.optionButtons[i];
            if (button == null) {
                continue;
            }
            // Each button gets its own new drawable, so only the selected one carries the stroke.
            GradientDrawable drawable = ProPerkUtils.roundedBackground(14.0f, -14935010);
            if (i == selected) {
                drawable.setStroke(AndroidUtilities.dp(2.0f), accentColor);
            }
            button.setBackground(drawable);
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            String selectionMark = i == selected ? "✓  " : "";
            // Text is rebuilt from the label array on every call, so the check prefix never stacks
            // up on repeated taps.
            button.setText(selectionMark + localeHelper.cancelReasonsChinese()[i]);
        }
    }

    public final void finishSurvey(boolean submitSelection) {
        if (this.finishing) {
            return;
        }
        this.finishing = true;
        String reason = null;
        // Continue with no option, or an index outside skipReasons, sends nothing; e.g.
        // selectedOption 1 sends prefer_free.
        if (submitSelection && this.selectedOption >= 0 && this.selectedOption < ProPerkUtils.skipReasons.length) {
            reason = ProPerkUtils.skipReasons[this.selectedOption];
        }
        if (reason != null) {
            try {
                JSONObject payload = new JSONObject().put("reason", reason).put("source", "onboarding");
                // A failure building or starting this request is only logged, and navigation below
                // still runs.
                AiClient.getInstance().runInBackground("POST", "/v1/feedback/pro-skip", payload, new RequestCallback(8, false));
            } catch (Throwable t) {
                FileLog.e(t);
            }
        }
        // Reached on every path, skip or submit; the true argument asks presentFragment to remove
        // this page from the stack.
        presentFragment(new mh0(), true);
    }
}
