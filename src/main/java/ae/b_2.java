/*
 * Turns pipe-separated text rows into a tree of records under a single root entry. onTextChanged
 * collects rows, discarding the first line it receives. onEvent then builds one header group from
 * the labels in d, followed by one record per collected row, and passes every cell through the
 * listener. Column count always comes from d, and c supplies an optional per-column detail state.
 * wrap only yields a block for lines that contain a pipe.
 */
package ae;

import node.Node;

import java.util.ArrayList;
import java.util.Iterator;

import app.listener.ResultListener;
import app.state.BaseEntry;
import app.state.BaseRecord;
import app.state.DetailRecord;
import app.state.DetailState;
import app.state.StatefulRecord;
import app.state.SummaryRecord;
import blocks.Block;
import blocks.LayoutHelper;
import input.InputHandler;
import state.InputState;

public final class b_2 extends InputHandler {
    /**
     * Per-column detail states, matched to columns by index; it may hold fewer entries than d.
     */
    public final ArrayList<DetailState> c;
    /**
     * Header labels; onEvent casts each entry to String, and its size fixes the column count.
     */
    public final ArrayList d;
    /**
     * Rows gathered by onTextChanged, kept in arrival order and read by onEvent.
     */
    public final ArrayList<CharSequence> b = new ArrayList<CharSequence>();
    /**
     * True until the first onTextChanged call, which clears it instead of storing the text.
     */
    public boolean e = true;
    /**
     * Root entry returned by getState; onEvent appends the header group and the row container to
     * it.
     */
    public final BaseEntry a = new BaseEntry();

    public b_2(ArrayList<DetailState> c, ArrayList d) {
        this.c = c;
        this.d = d;
    }

    // Splits a row on unescaped '|' characters; "\|" yields a literal pipe.
    public static ArrayList i(CharSequence text) {
        // Trimming first, then removing a single leading pipe, keeps "| a | b |" from producing an
        // empty first cell. Traced: that input becomes " a | b |", so " a " and " b " are added at
        // each pipe, and nothing is left over at the end. Cells are not trimmed here, "a||b" keeps
        // an empty middle cell, and a lone "|" gives an empty list.
        String string = text.toString().trim();
        if (string.startsWith("|")) {
            string = string.substring(1);
        }
        ArrayList<String> values = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (c == '\\') {
                int next = i + 1;
                if (next < string.length() && string.charAt(next) == '|') {
                    builder.append('|');
                    i = next;
                } else {
                    builder.append('\\');
                }
            } else if (c == '|') {
                values.add(builder.toString());
                builder.setLength(0);
            } else {
                builder.append(c);
            }
        }
        // Text after the last pipe is kept even without a closing pipe. An empty remainder adds no
        // trailing cell.
        if (builder.length() > 0) {
            values.add(builder.toString());
        }
        return values;
    }

    // The first line handed over is skipped; only the lines after it are kept as rows.
    @Override
    public void onTextChanged(CharSequence text) {
        if (e) {
            e = false;
            return;
        }
        b.add(text);
    }

    @Override
    public InputState getState() {
        return a;
    }

    @Override
    public void onEvent(ResultListener listener) {
        int count = d.size();
        Node optionGroup = new DetailRecord();
        a.appendChild(optionGroup);
        Node before = new SummaryRecord();
        optionGroup.appendChild(before);
        for (int i = 0; i < count; i++) {
            String label = ((String) d.get(i)).trim();
            StatefulRecord option = new StatefulRecord();
            // Columns beyond c.size() keep no detail state.
            if (i < c.size()) {
                option.detailState = c.get(i);
            }
            // Each header cell is filled by the listener with its trimmed label and then marked
            // enabled; data cells are never marked enabled.
            listener.onResult(label, option);
            option.enabled = true;
            before.appendChild(option);
        }
        Node dataRoot = null;
        Iterator<CharSequence> iterator = b.iterator();
        while (iterator.hasNext()) {
            CharSequence line = iterator.next();
            ArrayList parts = i(line);
            Node row = new SummaryRecord();
            for (int i = 0; i < count; i++) {
                // Rows are padded or cut to count. With count 3, "a|b" yields cells "a", "b" and
                // "". Any parts beyond the third are ignored.
                String part = i < parts.size() ? (String) parts.get(i) : "";
                StatefulRecord child = new StatefulRecord();
                if (i < c.size()) {
                    child.detailState = c.get(i);
                }
                listener.onResult(part.trim(), child);
                row.appendChild(child);
            }
            // The row container is created lazily, so with no collected rows the root holds only
            // the header group.
            if (dataRoot == null) {
                dataRoot = new BaseRecord();
                a.appendChild(dataRoot);
            }
            dataRoot.appendChild(row);
        }
    }

    @Override
    public Block wrap(LayoutHelper request) {
        // Without a '|' in request.line no result is produced.
        if (!request.line.toString().contains("|")) {
            return null;
        }
        return Block.atIndex(request.index);
    }
}
