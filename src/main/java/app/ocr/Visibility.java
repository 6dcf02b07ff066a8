package app.ocr;

/**
 * OcrOptions.getVisible calls this on every lookup, so visibility is decided at display time.
 */
public interface Visibility {

    boolean isVisible();

}
