/*
 * Builds a full-screen black welcome screen with centred localized text and a start button, and
 * decides where setup goes next from stored flags. When the fragment resumes and the privacy
 * policy has not been accepted, it schedules one delayed task on the UI thread. The promptShown
 * and dialog fields together stop the prompt from being scheduled or shown twice. continueSetup
 * checks privacy acceptance first, then onboarding completion, and otherwise presents the next
 * screen.
 */
package app.onboarding;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.bitstream.LocalizedStrings;
import app.proxy2.PrivacyPolicyDialog;
import app.util.ViewLayoutParams;
import app.voice.ClickAction;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.mh0;

// entry screen
public final class OnboardingWelcomeFragment extends BaseFragment {

    /**
     * The language is decided once, when the fragment is constructed, and each text in createView
     * picks its string from the chinese flag of this object.
     */
    public final LocalizedStrings localeState = new LocalizedStrings(AiErrorMessages.isChineseLocale());
    /**
     * Set before the delayed task is posted, so repeated onResume calls on the same instance
     * schedule it only once.
     */
    public boolean promptShown;
    /**
     * Holds the last dialog returned by PrivacyPolicyDialog.show, so a second dialog is not opened
     * while this one is still showing.
     */
    public AlertDialog dialog;

    public OnboardingWelcomeFragment() {
        super(null);
    }

    @Override
    public final View createView(Context ctx) {
        // The action bar is not added to the container, so the root layout built here makes up the
        // whole screen.
        actionBar.setAddToContainer(false);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(0xFF000000);
        root.addView(new BackgroundView(ctx, 0), ViewLayoutParams.frameParamsHeight(-1.0f, -1));

        LinearLayout col = new LinearLayout(ctx);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(col, ViewLayoutParams.frameParamsHeight(-1.0f, -1));

        // These two empty views, weighted 1.0 and 1.2, are the only weighted children, so they
        // take up the leftover height and push the text and button towards the bottom.
        col.addView(new View(ctx), ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));
        col.addView(new View(ctx), ViewLayoutParams.linearParamsWeight(1.2f, -1, 0));

        TextView welcome = new TextView(ctx);
        welcome.setText(localeState.chinese ? "\u6b22\u8fce\u4f7f\u7528" : "Welcome to");
        welcome.setTextColor(0xFF8E8E93);
        welcome.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        welcome.setGravity(Gravity.CENTER);
        col.addView(welcome, ViewLayoutParams.linearParamsMargins(24.0f, 0.0f, 24.0f, 0.0f, -1, -2));

        TextView title = new TextView(ctx);
        title.setText("Luckgram");
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
        title.setGravity(Gravity.CENTER);
        col.addView(title, ViewLayoutParams.linearParamsMargins(24.0f, 2.0f, 24.0f, 10.0f, -1, -2));

        TextView tagline = new TextView(ctx);
        tagline.setText(localeState.chinese
                ? "\u57fa\u4e8e Telegram \u7684\u5f00\u6e90\u5ba2\u6237\u7aef\uff1aAI \u5e2e\u4f60\u5199\u3001\u5e2e\u4f60\u56de\u3001\u5e2e\u4f60\u603b\u7ed3\uff0c\u8fd8\u6709\u9690\u85cf\u804a\u5929\u3001\u9644\u8fd1\u7684\u4eba\u548c\u5e7f\u573a\u3002"
                : "An open-source Telegram client with AI that writes, replies and sums up for you, plus hidden chats, people nearby and the Square.");
        tagline.setTextColor(0xFFFFFFFF);
        tagline.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tagline.setGravity(Gravity.CENTER);
        tagline.setLineSpacing(AndroidUtilities.dp(2), 1.0f);
        col.addView(tagline, ViewLayoutParams.linearParamsMargins(24.0f, 0.0f, 24.0f, 0.0f, -1, -2));

        TextView cta = new TextView(ctx);
        cta.setText(localeState.chinese ? "\u5f00\u59cb\u4f7f\u7528" : "Get Started");
        cta.setTextColor(0xFF000000);
        cta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        cta.setTypeface(AndroidUtilities.bold());
        cta.setGravity(Gravity.CENTER);
        // The same 26dp pixel value is passed as each of the first four arguments below.
        int gradient = AndroidUtilities.dp(26);
        cta.setBackground(Theme.j0(gradient, gradient, gradient, gradient, -1, -2236963, -2236963));
        cta.setOnClickListener(new ClickAction(this, 13));
        col.addView(cta, ViewLayoutParams.linearParamsMargins(24.0f, 36.0f, 24.0f, 40.0f, -1, 52));

        // It is stored in fragmentView as well as returned, as the BaseFragment contract expects.
        fragmentView = root;
        return root;
    }

    @Override
    public final boolean isLightStatusBar() {
        return false;
    }

    @Override
    public final int getNavigationBarColor() {
        return 0xFF000000;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The prompt is needed only while the acceptance flag, which defaults to false, is still
        // unset.
        if (!promptShown && !LuckgramSettings.getBoolean2("privacy_policy_accepted", false)) {
            promptShown = true;
            // It runs 250 ms after resume rather than at once.
            AndroidUtilities.runOnUIThread(new OnboardingTask(this, 0), 250L);
        }
    }

    public final void showPrivacyDialog(boolean isCancelable) {
        // No dialog is shown without an attached activity or while the fragment is finishing.
        if (getParentActivity() != null && !isFinishing()) {
            if (dialog == null || !dialog.isShowing()) {
                // A cancelable dialog gets an OnboardingTask with id 1 as its last argument, and a
                // non-cancelable one gets null.
                dialog = PrivacyPolicyDialog.show(getParentActivity(), this, false, isCancelable ? new OnboardingTask(this, 1) : null);
            }
        }
    }

    // privacy policy first, then onboarding, then the main screen
    public final void continueSetup() {
        // Each branch returns, so one call leads to a single dialog or a single screen change.
        if (!LuckgramSettings.getBoolean2("privacy_policy_accepted", false)) {
            showPrivacyDialog(true);
            return;
        }
        if (!LuckgramSettings.getBoolean2("onboarding_done", false)) {
            presentFragment(new OnboardingFragment());
            return;
        }
        // This is reached only when both the privacy and onboarding flags are true.
        presentFragment(new mh0(), true);
    }
}
