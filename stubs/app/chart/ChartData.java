// Stand-in for the messenger client's statistics chart kit (outside code, renamed in the commit): the chart's x positions (0..1) and series.
package app.chart;

import java.util.ArrayList;

public class ChartData {
    public float[] x = new float[0];
    public final ArrayList<Object> lines = new ArrayList<>();
    public long maxValue;
}
