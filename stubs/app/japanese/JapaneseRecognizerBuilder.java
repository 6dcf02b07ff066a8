// Stand-in for ML Kit's Japanese text recognizer options (library, renamed into app.japanese):
// like ML Kit's, it reads Latin text too (tesseract models jpn+eng).
package app.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseRecognizerBuilder implements TextRecognizerOptionsInterface {
    @Override
    public String getTesseractLanguages() {
        return "jpn+eng";
    }
}
