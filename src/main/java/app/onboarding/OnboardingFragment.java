/*
 * Runs a multi-step onboarding screen. onFragmentCreate fixes the step order (AI, AGENTS, SUMMARY,
 * DISCOVER, PRO), reads the billing flag and starts a background GET of the billing plans.
 * createView builds the counter, progress bar, text, card area and two buttons, then draws the
 * first step. showStep redraws for the current stepIndex, advance stores the user's choice and
 * moves forward or leaves, and onBackPressed moves back. All three share steps and stepIndex, and
 * showStep does nothing until createView has set contentLayout.
 */
package app.onboarding;

import app.animation.KeyCallback;
import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.ai3.CancelHandle;
import app.bitstream.LocalizedStrings;
import app.callbacks.RequestCallback;
import app.dispatch.ActionRunnable;
import app.dispatch2.Plan;
import app.pro.ProSkipSurveyFragment;
import app.util.ViewLayoutParams;
import app.views.ViewFactory;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.ps;
import org.telegram.ui.mh0;
import org.telegram.ui.mi_2;

public final class OnboardingFragment extends BaseFragment {
    /**
     * Locale is checked once, when the fragment is constructed; addPaymentNote picks its language
     * from this object's chinese flag.
     */
    public final LocalizedStrings apiClient = new LocalizedStrings(AiErrorMessages.isChineseLocale());

    /**
     * Filled in onFragmentCreate; stepIndex indexes into it and stays within 0 to size - 1 through
     * advance and onBackPressed.
     */
    public ArrayList<AddKeywordClickListener> steps;
    public int stepIndex;
    public boolean billingEnabled;

    public FrameLayout cardContainer;
    public Plan callback;
    public TextView footerView;
    public ChatMessage progressBar;
    public TextView nextButton;
    public TextView skipButton;

    public LinearLayout contentLayout;
    public TextView pageCounter;
    public TextView subtitleView;
    public TextView titleView;
    /**
     * Handle of the billing plans request, kept so onFragmentDestroy can cancel it.
     */
    public CancelHandle billingRequest;

    public OnboardingFragment() {
        super(null);
    }

    /**
     * Returns a vertical layout with 14dp padding on all sides and a 22dp rounded dark background.
     */
    public static LinearLayout createCardLayout(Activity activity) {
        LinearLayout layout = mi_2.g(activity, LinearLayout.VERTICAL);
        layout.setBackground(createRoundedBackground(22.0f, 0xff1c1c1e));
        layout.setPadding(
                AndroidUtilities.dp(14.0f),
                AndroidUtilities.dp(14.0f),
                AndroidUtilities.dp(14.0f),
                AndroidUtilities.dp(14.0f)
        );
        return layout;
    }

    /**
     * The radius is given in dp and converted to pixels here, so callers pass values such as 22.0f
     * rather than pixel sizes.
     */
    public static GradientDrawable createRoundedBackground(float rounding, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(AndroidUtilities.dp(rounding));
        return drawable;
    }

    /**
     * Sizes are applied as dip rather than sp, so this text does not follow the system font scale.
     */
    public static TextView createTextView(Context context, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Adds a centered grey note 12dp below the page content, only when billing is enabled;
     * otherwise the page is left unchanged.
     */
    public final void addPaymentNote(Activity activity, LinearLayout page) {
        if (!billingEnabled) {
            return;
        }
        TextView note = createTextView(activity, 12, 0xff8e8e93);
        note.setText(apiClient.chinese
                ? "登录 Telegram 后完成付款。"
                : "You'll complete the payment after logging in to Telegram.");
        note.setGravity(Gravity.CENTER);
        page.addView(
                note,
                ViewLayoutParams.linearParamsMargins(0.0f, 12.0f, 0.0f, 0.0f, -1, -2)
        );
    }

    /**
     * Calling this before createView is a no-op because contentLayout is still null.
     */
    public final void showStep(boolean animate) {
        if (contentLayout == null) {
            return;
        }
        AddKeywordClickListener step = steps.get(stepIndex);
        // Counter is one-based, for example "1/5" on the first step.
        pageCounter.setText((stepIndex + 1) + "/" + steps.size());

        ChatMessage bar = progressBar;
        int index = stepIndex;
        int size = steps.size();
        float progress = 1.0f;
        // The size check guards the division; with five steps, index 0 gives 0.2 and index 4 gives
        // 1.0, and min caps the value at 1.
        if (size > 0) {
            progress = Math.min(1.0f, (float) (index + 1) / size);
        }
        // Without animation the bar jumps to the new value; with it, the animator moves from the
        // bar's current progress to the target over 300 ms.
        if (!animate) {
            bar.progress = progress;
            bar.invalidate();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(bar.progress, progress);
            animator.setDuration(300L);
            animator.setInterpolator(ps.h);
            animator.addUpdateListener(new KeyCallback(bar, 3));
            animator.start();
        }

        Runnable addPage = new ActionRunnable(9, this, step);
        // On the first draw the step's page runnable runs at once, so content appears without a
        // fade.
        if (!animate) {
            addPage.run();
            return;
        }

        // Cancelling first stops an earlier fade from running its end action on top of this one
        // when steps change quickly.
        contentLayout.animate().cancel();
        // Content fades out and slides 24dp left over 140 ms, and the step's page runnable runs
        // only from the end action, after the fade is done.
        contentLayout.animate()
                .alpha(0.0f)
                .translationX(-AndroidUtilities.dp(24.0f))
                .setDuration(140L)
                .setInterpolator(ps.i)
                .withEndAction(new ActionRunnable(10, this, addPage))
                .start();
    }

    /**
     * Declining on SUMMARY or DISCOVER returns without any change; only AI, AGENTS and PRO react
     * to a decline.
     */
    public final void advance(boolean accepted) {
        AddKeywordClickListener step = steps.get(stepIndex);
        if (!accepted
                && step != AddKeywordClickListener.AI
                && step != AddKeywordClickListener.AGENTS
                && step != AddKeywordClickListener.PRO) {
            return;
        }
        // Accepting the Pro step only moves on when billing is enabled.
        if (accepted
                && step == AddKeywordClickListener.PRO
                && !billingEnabled) {
            return;
        }

        String[] keys;
        // Accepting AI sets four feature flags to true and declining sets them to false; AGENTS
        // writes one flag; the other steps write none.
        switch (step) {
            case AI:
                keys = new String[]{
                        "translate_out",
                        "quick_replies",
                        "ai_reply",
                        "ai_writing"
                };
                break;
            case AGENTS:
                keys = new String[]{"ai_agents"};
                break;
            default:
                keys = new String[0];
                break;
        }
        for (String key : keys) {
            LuckgramSettings.setBooleanAndNotify(key, accepted);
        }
        if (step == AddKeywordClickListener.PRO) {
            LuckgramSettings.putBoolean2("onboarding_open_pro", accepted);
        }

        // For example, accepting AI at index 0 moves to index 1 with the animated transition.
        if (stepIndex + 1 < steps.size()) {
            stepIndex++;
            showStep(true);
            return;
        }

        // Reached only on the last step, which with the list from onFragmentCreate is PRO, so the
        // done flag is set just before leaving.
        LuckgramSettings.putBoolean2("onboarding_done", true);
        BaseFragment next;
        // The survey opens only once: after a decline on PRO, and only while its shown flag is
        // still false.
        if (step == AddKeywordClickListener.PRO
                && !accepted
                && !LuckgramSettings.getBoolean2("pro_skip_survey_shown", false)) {
            next = new ProSkipSurveyFragment();
        } else {
            next = new mh0();
        }
        presentFragment(next, true);
    }

    @Override
    public final View createView(Context activity) {
        // The action bar is not added to the container because this screen draws its own top bar.
        actionBar.setAddToContainer(false);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        ViewGroup column = ViewFactory.createContainer(activity, LinearLayout.VERTICAL);
        root.addView(column, ViewLayoutParams.frameParamsHeight(-1.0f, -1));

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);

        pageCounter = createTextView(activity, 14, 0xff8e8e93);
        topBar.addView(
                pageCounter,
                ViewLayoutParams.linearParamsMargins(0.0f, 0.0f, 12.0f, 0.0f, -2, -2)
        );

        progressBar = new ChatMessage(activity, 0);
        topBar.addView(progressBar, ViewLayoutParams.linearParamsWeight(1.0f, 0, 6));

        // The top margin is the status bar height converted from pixels to dp by dividing by
        // density, plus 14, so the bar sits below the status bar.
        column.addView(
                topBar,
                ViewLayoutParams.linearParamsMargins(
                        20.0f,
                        AndroidUtilities.statusBarHeight / AndroidUtilities.density + 14.0f,
                        20.0f,
                        0.0f,
                        -1,
                        -2
                )
        );

        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        column.addView(contentLayout, ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));

        titleView = createTextView(activity, 30, -1);
        contentLayout.addView(
                titleView,
                ViewLayoutParams.linearParamsMargins(20.0f, 18.0f, 20.0f, 10.0f, -1, -2)
        );

        subtitleView = createTextView(activity, 16, 0xffe5e5ea);
        subtitleView.setLineSpacing(AndroidUtilities.dp(2.0f), 1.0f);
        contentLayout.addView(
                subtitleView,
                ViewLayoutParams.linearParamsMargins(20.0f, 0.0f, 20.0f, 0.0f, -1, -2)
        );

        footerView = createTextView(activity, 16, -1);
        footerView.setTypeface(AndroidUtilities.bold());
        contentLayout.addView(
                footerView,
                ViewLayoutParams.linearParamsMargins(20.0f, 14.0f, 20.0f, 0.0f, -1, -2)
        );

        ScrollView scrollView = new ScrollView(activity);
        // Fill viewport lets scrollContent stretch to the visible height, so its bottom gravity
        // keeps the card at the bottom when it is short.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);

        LinearLayout scrollContent = new LinearLayout(activity);
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollContent.setGravity(Gravity.BOTTOM);
        scrollView.addView(
                scrollContent,
                new FrameLayout.LayoutParams(-1, -1)
        );

        cardContainer = new FrameLayout(activity);
        scrollContent.addView(
                cardContainer,
                ViewLayoutParams.linearParamsMargins(20.0f, 12.0f, 20.0f, 0.0f, -1, -2)
        );

        contentLayout.addView(scrollView, ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));

        nextButton = createTextView(activity, 16, Color.BLACK);
        nextButton.setTypeface(AndroidUtilities.bold());
        nextButton.setGravity(Gravity.CENTER);
        int roundedRadius = AndroidUtilities.dp(26.0f);
        // The same 26dp radius is passed for all four corners.
        nextButton.setBackground(Theme.j0(
                roundedRadius,
                roundedRadius,
                roundedRadius,
                roundedRadius,
                -1,
                -2236963,
                -2236963
        ));
        // Both buttons use the same listener class, and the mode values 0 and 1 tell them apart.
        nextButton.setOnClickListener(new DeleteDialogBuilder(this, 0));
        column.addView(
                nextButton,
                ViewLayoutParams.linearParamsMargins(20.0f, 20.0f, 20.0f, 0.0f, -1, 52)
        );

        skipButton = createTextView(activity, 15, 0xff8e8e93);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setTypeface(AndroidUtilities.bold());
        skipButton.setOnClickListener(new DeleteDialogBuilder(this, 1));
        column.addView(
                skipButton,
                ViewLayoutParams.linearParamsMargins(20.0f, 4.0f, 20.0f, 24.0f, -1, 48)
        );

        // This must run after every view above has been assigned, because showStep reads
        // pageCounter, progressBar and contentLayout.
        showStep(false);
        fragmentView = root;
        return root;
    }

    @Override
    public final int getNavigationBarColor() {
        return Color.BLACK;
    }

    @Override
    public final boolean isLightStatusBar() {
        return false;
    }

    @Override
    public final boolean onBackPressed(boolean skipConfirmation) {
        // Past the first step, back goes to the previous step only when skipConfirmation is true,
        // and false is returned in both cases; at step 0 the base class handles it.
        if (stepIndex > 0) {
            if (skipConfirmation) {
                stepIndex--;
                showStep(true);
            }
            return false;
        }
        return super.onBackPressed(skipConfirmation);
    }

    @Override
    public final boolean onFragmentCreate() {
        ArrayList<AddKeywordClickListener> newSteps = new ArrayList<>();
        newSteps.add(AddKeywordClickListener.AI);
        newSteps.add(AddKeywordClickListener.AGENTS);
        newSteps.add(AddKeywordClickListener.SUMMARY);
        newSteps.add(AddKeywordClickListener.DISCOVER);
        newSteps.add(AddKeywordClickListener.PRO);
        steps = newSteps;
        // Read once here; advance and addPaymentNote rely on this value for the rest of the
        // fragment's life.
        billingEnabled = LuckgramSettings.currentConfig().getBoolean("billing.enabled", false);
        // The request starts before the view exists, and its handle is kept for cancellation in
        // onFragmentDestroy.
        billingRequest = AiClient.getInstance().runInBackground(
                "GET",
                "/v1/billing/plans",
                null,
                new RequestCallback(this, 15)
        );
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        // Cancels a billing plans request that may still be pending before the base class tears
        // down the fragment.
        CancelHandle request = billingRequest;
        if (request != null) {
            request.cancel();
        }
        super.onFragmentDestroy();
    }
}
