// Stand-in for the messenger client's statistics chart data (outside code, renamed ch.ChartBase): the
// x timestamps and the y series read from a "columns" JSON table, with value bounds recomputed.
package ch;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartBase {
    public long[] timestamps = new long[0];
    public float[] ratios = new float[0];
    public ArrayList<ChartSeries> series = new ArrayList<>();
    public long maxValue = 0;
    public long minValue = Long.MAX_VALUE;
    public float yMin;
    public float yMax;
    public int startIndex;
    public int endIndex;
    public long stepMillis = 24 * 60 * 60 * 1000L;

    public ChartBase() {
    }

    /** Reads {"columns": [["x", t...], ["y0", v...], ...], "names": {"y0": ...}}. */
    public ChartBase(JSONObject json) throws JSONException {
        JSONArray columns = json.getJSONArray("columns");
        JSONObject names = json.optJSONObject("names");
        for (int c = 0; c < columns.length(); c++) {
            JSONArray column = columns.getJSONArray(c);
            String id = column.getString(0);
            long[] values = new long[column.length() - 1];
            for (int i = 1; i < column.length(); i++) {
                values[i - 1] = column.getLong(i);
            }
            if ("x".equals(id)) {
                timestamps = values;
            } else {
                ChartSeries s = new ChartSeries();
                s.id = id;
                s.name = names != null ? names.optString(id, id) : id;
                s.values = values;
                series.add(s);
            }
        }
        if (timestamps.length > 1) {
            stepMillis = timestamps[1] - timestamps[0];
        }
        recalculate();
    }

    /** Recomputes each series' bounds, the overall bounds and the x positions in [0, 1]. */
    public void recalculate() {
        int n = timestamps.length;
        ratios = new float[n];
        long first = n > 0 ? timestamps[0] : 0;
        long span = n > 1 ? timestamps[n - 1] - first : 1;
        for (int i = 0; i < n; i++) {
            ratios[i] = span == 0 ? 0f : (timestamps[i] - first) / (float) span;
        }
        for (ChartSeries s : series) {
            s.maxValue = 0;
            s.minValue = Long.MAX_VALUE;
            for (long v : s.values) {
                s.maxValue = Math.max(s.maxValue, v);
                s.minValue = Math.min(s.minValue, v);
            }
            maxValue = Math.max(maxValue, s.maxValue);
            minValue = Math.min(minValue, s.minValue);
        }
        startIndex = 0;
        endIndex = Math.max(0, n - 1);
    }
}
