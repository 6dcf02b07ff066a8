// Stand-in for the messenger client's range-query tree over chart values (outside code); the chart
// data classes only hold one.
package org.telegram.messenger;

public class SegmentTree {
    public final long[] values;

    public SegmentTree(long[] values) {
        this.values = values;
    }
}
