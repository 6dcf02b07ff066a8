// Stand-in for ML Kit's recognizer options interface (library). In the stand-in each script's
// options name the tesseract language models that read it.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    String getTesseractLanguages();
}
