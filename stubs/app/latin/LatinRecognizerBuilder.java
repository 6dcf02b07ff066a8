// Stand-in for ML Kit's Latin text recognizer options (library, renamed into app.latin): read with
// tesseract's English model.
package app.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class LatinRecognizerBuilder implements TextRecognizerOptionsInterface {
    @Override
    public String getTesseractLanguages() {
        return "eng";
    }
}
