// Stand-in for the OCR engine loader (outside code, renamed in the commit as app.ocr.OcrLoader): state
// is its load state (0 not loaded).
package app.ocr;

public class OcrLoader {
    public static volatile int state;
}
