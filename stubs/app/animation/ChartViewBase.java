// Stand-in for the messenger client's statistics chart kit (outside code, renamed in the commit): the chart view base. It keeps the chart's state (data, visible range, picker, selection, transition, markers) and lets the subclass draw; the base's own drawing steps draw nothing.
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import app.chart.ChartData;
import app.chart.ChartSeriesValues;
import app.chart.render.ChartMarker;
import app.chart.render.SeriesRenderer;

import org.telegram.ui.ActionBar.h6_2;

public abstract class ChartViewBase extends View {
    public static class PickerRange {
        public float start = 0f;
        public float end = 1f;
    }

    public static class TransitionParams {
        public float progress;
        public float pivotX;
        public float pivotY;
    }

    public final h6_2 resourcesProvider;
    public final Object rendererOptions;
    public ChartData chartData;
    public final ArrayList<Object> seriesList = new ArrayList<>();
    public final ArrayList<Object> markers = new ArrayList<>();
    public final PickerRange pickerRange = new PickerRange();
    public TransitionParams transitionParams = new TransitionParams();
    public final View legendView;
    public float chartWidth;
    public float chartStart;
    public float chartEnd;
    public float horizontalPadding;
    public int startIndex;
    public int endIndex;
    public int bottomOffset;
    public int topPadding;
    public int pickerPadding;
    public int pickerHeight;
    public float pickerScale;
    public int transitionMode;
    public boolean useSelectedPaint;
    public float selectionAlpha;
    public int selectedIndex = -1;
    public boolean selectionShowing;
    public float currentMaxValue = 1f;
    public float currentMinValue;
    public boolean animatePickerValues;
    public float pickerMaxValue;
    public float pickerMinValue;
    public boolean pickerInvalidated;
    public int markerCount;
    public int markerIndex;

    public ChartViewBase(Context context, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        this.rendererOptions = resourcesProvider;
        this.legendView = new View(context);
    }

    public abstract float getMinDistance();

    public abstract SeriesRenderer createRenderer(ChartSeriesValues series);

    public abstract void drawOverlay(Canvas canvas);

    public abstract void drawChart(Canvas canvas);

    public abstract void drawSeriesPoints(Canvas canvas);

    /** Lays out the chart area from the view size before a frame is drawn. */
    public void prepareFrame() {
        chartStart = horizontalPadding;
        chartEnd = getMeasuredWidth() - horizontalPadding;
        chartWidth = chartEnd - chartStart;
        pickerScale = getMeasuredWidth();
    }

    public void drawBottomLine(Canvas canvas) {
    }

    public void drawMarkerLines(Canvas canvas, ChartMarker marker) {
    }

    public void drawMarkerLabels(Canvas canvas, ChartMarker marker) {
    }

    public void drawSelection(Canvas canvas) {
    }

    public void drawPicker(Canvas canvas) {
        drawSeriesPoints(canvas);
    }
}
