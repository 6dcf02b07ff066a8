/*
 * Plain holder for one chart line; maxValue 0 and minValue Long.MAX_VALUE are starting points for
 * max and min scans.
 */
package ch;

import org.telegram.messenger.SegmentTree;

public final class ChartSeries {
    public String id;
    public String name;
    public int group;
    public long[] values;
    public SegmentTree tree;
    public long maxValue = 0;
    public long minValue = Long.MAX_VALUE;
    public int color = 0xff000000;
    public int highlightColor = 0xffffffff;
}
