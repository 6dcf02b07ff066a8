/*
 * Holds one box of recognized text; every field is fixed at construction except translation.
 */
package app.velvavio;

public final class TextRegion {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int maxLines;
    public final String text;
    public String translation;

    public TextRegion(float left, float top, float right, float bottom, int maxLines, String text) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Caps below 1 become 1 and null text becomes empty, so readers need no checks for either.
        this.maxLines = Math.max(1, maxLines);
        this.text = text != null ? text : "";
    }
}
