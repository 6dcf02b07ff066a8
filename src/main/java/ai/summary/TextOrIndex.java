/*
 * Pairs a text with an index: index 0 prints the text, and any other index is passed to
 * ViewFactory.concat with braces.
 */
package ai.summary;

import app.views.ViewFactory;

public final class TextOrIndex {
    public final String text;
    public final int index;

    public TextOrIndex(String text, int index) {
        this.text = text;
        this.index = index;
    }

    @Override
    public final String toString() {
        if (index == 0) {
            return text;
        }
        return ViewFactory.concat(index, "{", "}");
    }
}
