package app.ocr;

public final class TextLine {
    public final BoundingBox box;
    public final String text;

    public TextLine(String str, BoundingBox boundingBox) {
        // A null text becomes empty so joins never contain "null".
        this.text = str == null ? "" : str;
        this.box = boundingBox;
    }
}
