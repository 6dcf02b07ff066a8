/*
 * Holds one recognized region: a read-only copy of its lines, its box, a normalized language, and
 * its text. When no text is given, the text is built by joining the lines' texts with newlines.
 */
package app.ocr;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class TextBlock {
    public final BoundingBox box;
    public final String language;
    public final List lines;
    public final String text;

    public TextBlock(String text, String language, BoundingBox box, ArrayList lines) {
        this.lines = DesugarCollections.unmodifiableList(new ArrayList(lines));
        if (text == null) {
            StringBuilder sb = new StringBuilder();
            for (TextLine textLine : (List<TextLine>) this.lines) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(textLine.text);
            }
            text = sb.toString();
        }
        this.text = text;
        // Same normalization as OcrResult: blank codes or "und" become null.
        this.language = (language == null || language.trim().isEmpty() || "und".equals(language)) ? null : language.trim();
        this.box = box;
    }
}
