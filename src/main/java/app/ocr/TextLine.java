/*
 * Holds one recognized line's text, stored as an empty string when null, and its box.
 */
package app.ocr;

public final class TextLine {
    public final BoundingBox box;
    public final String text;

    public TextLine(String text, BoundingBox box) {
        this.text = text == null ? "" : text;
        this.box = box;
    }
}
