package app.pro;

import android.view.View;

/**
 * A reason button of the Pro skip survey: selects it (stroke and check mark in the accent colour).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final ProSkipSurveyFragment fragment;
    public final int index;
    public final int accentColor;

    public OptionClickListener(ProSkipSurveyFragment fragment, int index, int accentColor) {
        this.fragment = fragment;
        this.index = index;
        this.accentColor = accentColor;
    }

    @Override
    public void onClick(View view) {
        fragment.updateOptionStyles(index, accentColor);
    }
}
