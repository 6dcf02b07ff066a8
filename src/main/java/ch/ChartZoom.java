/*
 * Builds a zoomed chart from a base chart by copying a short window of points around one
 * timestamp, with all series metadata, and treating each point as one day. recalculate() then
 * reduces every series to at most about 140 buckets, each holding the largest value seen since the
 * previous bucket.
 */
package ch;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChartZoom extends ChartBase {
    public long[][] buckets;
    public long[] ticks;
    public int bucketCount;

    public ChartZoom(ChartBase base, long timestamp) {
        maxValue = 0;
        minValue = Long.MAX_VALUE;
        yMin = 0.0f;
        yMax = 0.0f;
        startIndex = 0;
        endIndex = 0;
        series = new ArrayList<>();

        // The window aims at the four points on each side of the matched timestamp, which must be
        // in the sorted base timestamps.
        int index = Arrays.binarySearch(base.timestamps, timestamp);
        int start = index - 4;
        int end = index + 4;
        // Near the start the window slides right, so index 1 gives start -3, which becomes 0..8.
        if (start < 0) {
            int delta = -start;
            start = 0;
            end += delta;
        }
        // Near the end the window slides left and end is clamped to the last index.
        if (end > base.timestamps.length - 1) {
            int delta = end - base.timestamps.length;
            start -= delta;
            end = base.timestamps.length - 1;
        }
        // This clamp covers a base chart shorter than the window.
        if (start < 0) {
            start = 0;
        }
        int size = end - start + 1;
        timestamps = new long[size];
        ratios = new float[size];
        series = new ArrayList<>();
        for (int i = 0; i < base.series.size(); i++) {
            ChartSeries s1 = base.series.get(i);
            ChartSeries s2 = new ChartSeries();
            s2.values = new long[size];
            s2.name = s1.name;
            s2.id = s1.id;
            s2.group = s1.group;
            s2.color = s1.color;
            s2.highlightColor = s1.highlightColor;
            series.add(s2);
        }
        int a = 0;
        for (int j = start; j <= end; j++) {
            timestamps[a] = base.timestamps[j];
            for (int i = 0; i < series.size(); i++) {
                series.get(i).values[a] = base.series.get(i).values[j];
            }
            a++;
        }
        // The step is one day in milliseconds.
        stepMillis = 24 * 60 * 60 * 1000;
        recalculate();
    }

    public ChartZoom(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    public final void recalculate() {
        super.recalculate();

        bucketCount = 0;

        int count = ratios.length;
        int N = series.size();
        // 9 points give round(0.064) = 0, raised to 1 so every point is a bucket, while 700 points
        // give a step of 5 and 140 buckets.
        int itemsToSkip = Math.max(1, Math.round(count / 140.0f));
        buckets = new long[N][count / itemsToSkip];

        long max[] = new long[N];
        for (int a = 0; a < count; a++) {
            for (int i = 0; i < N; i++) {
                ChartSeries s = series.get(i);
                long value = s.values[a];
                if (value > max[i]) {
                    max[i] = value;
                }
            }
            // With a step of 5, the bucket at a = 0 holds values[0] and the bucket at a = 5 holds
            // the maximum of values 1..5.
            if (a % itemsToSkip != 0) {
                continue;
            }
            for (int i = 0; i < N; i++) {
                buckets[i][bucketCount] = max[i];
                max[i] = 0;
            }
            bucketCount++;
            // This stops once the bucket arrays, sized count / itemsToSkip, are full.
            if (bucketCount >= count / itemsToSkip)  {
                break;
            }
        }
    }
}
