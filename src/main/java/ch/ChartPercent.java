/*
 * Scales each series against the largest series maximum, so lower series get a factor above 1.
 */
package ch;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChartPercent extends ChartBase {
    public float[] percents;

    public ChartPercent(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    public final void recalculate() {
        super.recalculate();

        // Holds the largest single series maximum, not a sum; it starts at 0.
        long maxSum = 0;
        int N = series.size();
        for (int i = 0; i < N; i++) {
            ChartSeries s = series.get(i);
            if (s.maxValue > maxSum) {
                maxSum = s.maxValue;
            }
        }

        percents = new float[N];
        for (int i = 0; i < N; i++) {
            ChartSeries s = series.get(i);
            // Series holding that maximum, or only zeros, get 1.0. Others get maxSum / maxValue in long
            // arithmetic, e.g. 10 / 5 = 2.0.
            if (maxSum == s.maxValue || s.maxValue == 0) {
                percents[i] = 1.0f;
            } else {
                // For example, maxima 10 and 3 give 10 / 3 = 3 in long arithmetic, stored as 3.0.
                percents[i] = maxSum / s.maxValue;
            }
        }
    }
}
