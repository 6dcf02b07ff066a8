// Stand-in for the messenger client's statistics chart kit (outside code, renamed in the commit): a horizontal marker line.
package app.chart.render;

public class ChartMarker {
    public long value;
    public float alpha = 1f;
}
