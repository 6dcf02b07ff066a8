/*
 * Chart type whose constructor only delegates to ChartBase and adds value and segment-tree fields
 * that stay unset here.
 */
package ch;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.SegmentTree;

public final class ChartRaw extends ChartBase {
    public long[] values;
    public SegmentTree tree;

    public ChartRaw(JSONObject json) throws JSONException {
        super(json);
    }
}
