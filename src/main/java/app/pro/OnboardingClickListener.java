/*
 * Click handler shared by the survey's Skip and Continue buttons; mode 0 ends the survey without
 * sending a reason, and any other value submits the selected one.
 */
package app.pro;

import android.view.View;

/**
 * 把点击转发到 ProSkipSurveyFragment.finishSurvey()。
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final int mode; // 0 = skip, 1 = continue
    public final ProSkipSurveyFragment fragment;

    public OnboardingClickListener(ProSkipSurveyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // mode==0 = skip; 非零 = continue
        fragment.finishSurvey(mode != 0);
    }
}
