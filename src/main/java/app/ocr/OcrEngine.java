package app.ocr;

import java.io.File;

/** A text recognition engine: reads the image file and reports an OcrResult to the callback. */
public interface OcrEngine {
    void recognize(File file, ResultCallback callback);
}
