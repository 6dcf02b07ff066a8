/*
 * Draws a bar-style chart in both the zoomed main area and the range picker. drawChart maps the
 * visible picker range onto chartWidth and fills each series' preallocated linesBuffer with one
 * vertical segment per point, holding the selected point back to draw it last. drawSeriesPoints
 * does the same for every point at picker scale. A series is skipped only when it is disabled and
 * its alpha is 0, and alpha also multiplies bar height, so a fading series sinks toward the
 * baseline.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import app.chart.ChartSeriesValues;
import app.chart.render.ChartMarker;
import app.chart.render.LineSeriesRenderer;
import app.chart.render.SeriesRenderer;
import app.graphics.ColorBlend;

import org.telegram.messenger.ChartMath;
import org.telegram.ui.ActionBar.h6_2;

/**
 * Chart view that draws every point as a vertical line down to the axis.
 */
public final class LineChartView extends ChartViewBase {

    @Override
    public float getMinDistance() {
        return 0.1f;
    }

    @Override
    public final SeriesRenderer createRenderer(ChartSeriesValues series) {
        return new LineSeriesRenderer(series, rendererOptions);
    }

    @Override
    public final void drawOverlay(Canvas canvas) {
    }

    @Override
    public final void drawChart(Canvas canvas) {
        if (this.chartData == null) {
            return;
        }
        float pointInterval = chartWidth;
        // intervalScalingFactor turns x units into pixels for the visible range. For example,
        // chartWidth 1000 over a range of 0.2 to 0.7 gives 2000 px per unit, and offsetX = 400 -
        // horizontalPadding puts the range start at the padding edge.
        float intervalScalingFactor = pointInterval / (pickerRange.end - pickerRange.start);
        float offsetX = (pickerRange.start * intervalScalingFactor) - horizontalPadding;
        // One extra point past each end of startIndex..endIndex is drawn so that bars cut by the
        // clip still show, clamped to the data. For example, startIndex 0 and endIndex 49 over 50
        // values stay 0..49.
        int first = startIndex - 1;
        if (first < 0) {
            first = 0;
        }
        int last = endIndex + 1;
        if (last > ((ChartSeriesValues) chartData.lines.get(0)).values.length - 1) {
            last = ((ChartSeriesValues) chartData.lines.get(0)).values.length - 1;
        }
        // The outer save clips to chartStart..chartEnd above bottomOffset and the inner one
        // isolates the transition scale; both are restored at the end.
        canvas.save();
        canvas.clipRect(chartStart, 0.0f, chartEnd, getMeasuredHeight() - this.bottomOffset);
        canvas.save();
        float textScale = 1.0f;
        // Mode 2 stretches x around the pivot while fading out and forces selectedPaint; mode 1
        // grows x from 0 to full size while fading in. For example, mode 2 at progress 0.25 scales
        // x by 1.5 and alpha by 0.75.
        if (transitionMode == 2) {
            useSelectedPaint = true;
            selectionAlpha = 0.0f;
            textScale = 1.0f - this.transitionParams.progress;
            canvas.scale(1.0f + (this.transitionParams.progress * 2.0f), 1.0f, this.transitionParams.pivotX, this.transitionParams.pivotY);
        } else if (transitionMode == 1) {
            textScale = this.transitionParams.progress;
            canvas.scale(this.transitionParams.progress, 1.0f, this.transitionParams.pivotX, this.transitionParams.pivotY);
        }
        for (int k = 0; k < this.seriesList.size(); k++) {
            LineSeriesRenderer lSeries = (LineSeriesRenderer) this.seriesList.get(k);
            // A disabled series keeps drawing while its alpha fades out.
            if (!lSeries.enabled && lSeries.alpha == 0.0f)
                continue;
            float[] points = lSeries.linesBuffer;

            Paint paint = lSeries.paint;
            Paint extractedSeries = lSeries.selectedPaint;
            // Bar width is chartData.x[1] in pixels, so bars widen as the visible range narrows;
            // with fewer than two points the width is 1.
            float lineWidth = (chartData.x.length >= 2) ? (chartData.x[1] * intervalScalingFactor) : 1.0f;

            float startX = 0, nowX = 0, nowY = 0;
            boolean selected = false;
            int pos = 0;
            long[] series = lSeries.series.values;

            float revealProgress = lSeries.alpha;
            for (int i = first; i <= last; i++) {
                // Adding half the stroke width puts the bar's left edge, not its center, at the
                // scaled x.
                float x = (chartData.x[i] * intervalScalingFactor) + (lineWidth / 2) - offsetX;
                float y = (float) series[i] / currentMaxValue * revealProgress;
                // Height is the value's share of currentMaxValue times alpha. For example, value
                // 50, max 100, alpha 1, height 500, bottomOffset 40 and topPadding 20 give 220 px,
                // so the top of the bar is at y 240.
                float coefficient = y * (getMeasuredHeight() - this.bottomOffset - topPadding);
                y = getMeasuredHeight() - this.bottomOffset - coefficient;
                if (i == selectedIndex && selectionShowing) {
                    startX = x;
                    nowY = y;
                    nowX = x;
                    selected = true;
                } else {
                    // Each bar takes four floats, top point then baseline point, in the layout
                    // Canvas.drawLines reads; pos ends at four times the number of bars stored.
                    points[pos++] = x;
                    points[pos++] = y;
                    points[pos++] = x;
                    points[pos++] = getMeasuredHeight() - this.bottomOffset;
                }
            }
            // A selection, or useSelectedPaint set by mode 2, switches the whole series to
            // selectedPaint.
            if (selected || useSelectedPaint) {
                paint = extractedSeries;
            }
            paint.setStrokeWidth(lineWidth);
            if (selected) {
                // The blend factor is 1 - selectionAlpha and is recomputed every frame as that
                // alpha animates.
                float s = 1.0f - this.selectionAlpha;
                int blendColorFirst = lSeries.color, blendColorSecond = lSeries.secondaryColor;
                int c = ColorBlend.blend(s, blendColorFirst, blendColorSecond);
                extractedSeries.setColor(c);
            }
            if (useSelectedPaint) {
                extractedSeries.setColor(ColorBlend.blend(0.0f, lSeries.color, lSeries.secondaryColor));
            }
            // Alpha follows the transition factor; for example, 0.75 gives 191.
            paint.setAlpha((int) (textScale * 255));
            canvas.drawLines(points, 0, pos, paint);

            // The selected bar is drawn over the rest with the normal paint. That paint's alpha is
            // then reset to 255 because the paint belongs to the series and is reused.
            if (selected) {
                lSeries.paint.setStrokeWidth(lineWidth);
                lSeries.paint.setAlpha((int) (textScale * 255));
                canvas.drawLine(nowX, nowY, startX, getMeasuredHeight() - this.bottomOffset, lSeries.paint);
                lSeries.paint.setAlpha(255);
            }
        }
        canvas.restore();
        canvas.restore();
    }

    @Override
    public final void drawSeriesPoints(Canvas canvas) {
        // maxValue - difference equals pickerHeight, so picker bars scale to the picker's height.
        int maxValue = getMeasuredHeight() - pickerPadding;
        int difference = getMeasuredHeight() - pickerHeight - pickerPadding;
        ArrayList appDs = seriesList;
        int size = appDs.size();
        if ((chartData != null)) {
            for (int i = 0; i < size; i++) {
                LineSeriesRenderer appD = (LineSeriesRenderer) appDs.get(i);
                if (appD.enabled || appD.alpha != 0) {
                    float[] points = appD.linesBuffer;
                    Paint paint = appD.paint;
                    appD.path.reset();
                    long[] y = appD.series.values;
                    float[] x = chartData.x;
                    int length = x.length;

                    // Uses the same width rule as drawChart with pickerScale as the factor, and
                    // the stroke is drawn 2 px wider.
                    float strokeWidth = (x.length < 2) ? 1f : x[1] * pickerScale;

                    int pos = 0;
                    float revealProgress = appD.alpha;
                    for (int j = 0; j < length; j++) {
                        // Negative values add no bar.
                        if (y[j] >= 0) {
                            float x1 = (chartData.x[j]) * pickerScale;
                            // While animatePickerValues is on, the animated pickerMaxValue
                            // replaces the data maximum as the scale.
                            float range = animatePickerValues ? pickerMaxValue : chartData.maxValue;
                            float y1 = ChartMath.normalize(y[j], range, revealProgress, 1.0f) * (maxValue - difference);
                            points[pos++] = x1;
                            points[pos++] = y1;
                            points[pos++] = x1;
                            points[pos++] = getMeasuredHeight() - bottomOffset;
                        }
                    }
                    paint.setStrokeWidth(strokeWidth + 2.0F);
                    canvas.drawLines(points, 0, pos, paint);
                }
            }
        }
    }

    public LineChartView(Context context, h6_2 ri) {
        super(context, ri);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Layers are drawn in call order, so bars sit under the bottom line, markers, selection
        // and picker; prepareFrame runs first on each frame.
        prepareFrame();
        drawChart(canvas);
        drawBottomLine(canvas);

        markerCount = markers.size();
        for (markerIndex = 0; markerIndex < markerCount; markerIndex++) {
            drawMarkerLines(canvas, (ChartMarker) markers.get(markerIndex));
            drawMarkerLabels(canvas, (ChartMarker) markers.get(markerIndex));
        }

        drawSelection(canvas);
        drawPicker(canvas);
        super.onDraw(canvas);
    }
}
