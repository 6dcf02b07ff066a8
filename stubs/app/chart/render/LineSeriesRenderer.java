// Stand-in for the messenger client's statistics chart kit (outside code, renamed in the commit): a series drawn as lines; linesBuffer holds four floats per point.
package app.chart.render;

import app.chart.ChartSeriesValues;

public class LineSeriesRenderer extends SeriesRenderer {
    public final float[] linesBuffer;

    public LineSeriesRenderer(ChartSeriesValues series, Object options) {
        super(series, options);
        linesBuffer = new float[Math.max(4, series.values.length * 4)];
    }
}
