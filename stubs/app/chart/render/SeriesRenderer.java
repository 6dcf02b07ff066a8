// Stand-in for the messenger client's statistics chart kit (outside code, renamed in the commit): draws one series; alpha fades it in and out.
package app.chart.render;

import android.graphics.Paint;
import android.graphics.Path;

import app.chart.ChartSeriesValues;

public class SeriesRenderer {
    public final ChartSeriesValues series;
    public final Object options;
    public boolean enabled = true;
    public float alpha = 1f;
    public int color;
    public int secondaryColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public SeriesRenderer(ChartSeriesValues series, Object options) {
        this.series = series;
        this.options = options;
        this.color = series.color;
        this.secondaryColor = series.color;
        paint.setColor(series.color);
        selectedPaint.setColor(series.color);
    }
}
