/*
 * Animator listener that writes each animated float into the chart's current maximum (kind 0) or
 * current minimum (any other kind), then invalidates the view so that the next draw uses the new
 * value.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class ChartProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ChartViewBase chart;

    public ChartProgressListener(ChartViewBase chart, int kind) { this.kind = kind; this.chart = chart; }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0 -> { chart.currentMaxValue = (float) animation.getAnimatedValue(); chart.invalidate(); }
            default -> { chart.currentMinValue = (float) animation.getAnimatedValue(); chart.invalidate(); }
        }
    }
}
