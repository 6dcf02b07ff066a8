// Stand-in for the messenger client's range-query tree over chart values (outside code); the chart
// data classes only hold one.
package org.telegram.messenger;

public class SegmentTree {
    public final long[] values;

    public SegmentTree(long[] values) {
        this.values = values;
    }

    /** The largest value in [from, to]. */
    public long rMaxQ(int from, int to) {
        long max = Long.MIN_VALUE;
        for (int i = Math.max(0, from); i <= to && i < values.length; i++) {
            max = Math.max(max, values[i]);
        }
        return max;
    }
}
