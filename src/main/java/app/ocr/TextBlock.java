package app.ocr;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class TextBlock {
    public final BoundingBox box;
    public final String language;
    public final List lines;
    public final String text;

    public TextBlock(String str, String str2, BoundingBox boundingBox, ArrayList arrayList) {
        // Keeps a read-only copy, so later changes to the caller's list are not seen.
        this.lines = DesugarCollections.unmodifiableList(new ArrayList(arrayList));
        // Text that is null is built from the lines joined by newlines. No lines give an empty
        // string.
        if (str == null) {
            StringBuilder sb = new StringBuilder();
            for (TextLine textLine : (List<TextLine>) this.lines) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(textLine.text);
            }
            str = sb.toString();
        }
        this.text = str;
        // A blank or "und" language is stored as null.
        this.language = (str2 == null || str2.trim().isEmpty() || "und".equals(str2)) ? null : str2.trim();
        this.box = boundingBox;
    }
}
