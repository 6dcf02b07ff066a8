// Stand-in for the messenger client's statistics chart kit (outside code, renamed in the commit): one data series.
package app.chart;

public class ChartSeriesValues {
    public long[] values = new long[0];
    public String name;
    public int color;
}
