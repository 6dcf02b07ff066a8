package app.onboarding;

import android.view.View;

/**
 * The onboarding buttons: kind 0 is "next" (accept the step), kind 1 "skip" (decline it).
 */
public final class DeleteDialogBuilder implements View.OnClickListener {
    public final OnboardingFragment fragment;
    public final int kind;

    public DeleteDialogBuilder(OnboardingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.advance(kind == 0);
    }
}
