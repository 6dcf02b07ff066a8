package app.ocr;

/** A box in fractions of the image size (0..1); right and bottom follow from the size. */
public final class BoundingBox {
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    public final float right;
    public final float bottom;

    public BoundingBox(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.right = left + width;
        this.bottom = top + height;
    }
}
