/*
 * Animator listener for the picker bounds and the selection fade. Kind 0 writes pickerMaxValue,
 * kind 1 writes pickerMinValue, and any other kind writes selectionAlpha and applies it to the
 * legend view. Every update invalidates the chart.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class ChartTransitionListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ChartViewBase chart;

    public ChartTransitionListener(ChartViewBase chartViewBase, int kind) {
        this.kind = kind;
        this.chart = chartViewBase;
    }

    @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0 -> { var value = (float) valueAnimator.getAnimatedValue();
                var chart = this.chart;
                // pickerMaxValue sets the picker's vertical scale in
                // LineChartView.drawSeriesPoints while animatePickerValues is true.
                chart.pickerMaxValue = value;
                chart.pickerInvalidated = true;
                chart.invalidate(); }
            case 1 -> { var value = (float) valueAnimator.getAnimatedValue();
                var chart = this.chart;
                chart.pickerMinValue = value;
                chart.pickerInvalidated = true;

                chart.invalidate(); }
            default -> { var value = (float) valueAnimator.getAnimatedValue();
                var view = this.chart;
                view.selectionAlpha = value;
                // The legend takes the same alpha, so it fades together with the selection.
                view.legendView.setAlpha(view.selectionAlpha);
                view.invalidate(); }
        }
    }
}
