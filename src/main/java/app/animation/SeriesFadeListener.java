/*
 * Animator listener that writes each animated float into one series renderer's alpha, sets
 * pickerInvalidated and invalidates the chart; both kind branches take the same steps.
 * LineChartView multiplies this alpha into bar heights and skips a disabled series once its alpha
 * reaches 0. Animating alpha from 1 to 0 therefore shrinks that series' bars to the baseline
 * before they stop being drawn.
 */
package app.animation;

import android.animation.ValueAnimator;

import app.chart.render.SeriesRenderer;

public final class SeriesFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ChartViewBase chart;
    public final SeriesRenderer series;

    public SeriesFadeListener(ChartViewBase chart, SeriesRenderer series, int kind) {
        this.kind = kind;
        this.chart = chart;
        this.series = series;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                ChartViewBase chartViewBase = this.chart;
                float value = (float) animation.getAnimatedValue();
                this.series.alpha = value;
                chartViewBase.pickerInvalidated = true;
                chartViewBase.invalidate();
                return;
            default:
                ChartViewBase chartViewBaseLambda = this.chart;
                float lambdaValue = (float) animation.getAnimatedValue();
                this.series.alpha = lambdaValue;
                chartViewBaseLambda.pickerInvalidated = true;
                chartViewBaseLambda.invalidate();
                return;
        }
    }
}
