// Stand-in for the messenger client's article block list cell (outside code, short name k9_2): X(i, text) sets block i's text, i0(from, to) redraws a range.
package org.telegram.ui.Cells;

import java.util.ArrayList;

public class k9_2 {
    public final ArrayList<CharSequence> texts = new ArrayList<>();
    public int redrawFrom = -1;
    public int redrawTo = -1;

    public void X(int index, CharSequence text) {
        while (texts.size() <= index) {
            texts.add("");
        }
        texts.set(index, text);
    }

    public void i0(int from, int to) {
        redrawFrom = from;
        redrawTo = to;
    }

    public boolean selecting;

    /** Whether a text selection is shown. */
    public boolean x() {
        return selecting;
    }

    /** Drops the text selection. */
    public void w() {
        selecting = false;
    }

    /** Whether offset (within [start, end]) is a valid caret place in content. */
    public boolean j0(CharSequence content, int start, int end, int offset) {
        return content != null && offset >= start && offset <= Math.min(end, content.length());
    }
}
