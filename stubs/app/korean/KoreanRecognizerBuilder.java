// Stand-in for ML Kit's Korean text recognizer options (library, renamed into app.korean): like
// ML Kit's, it reads Latin text too (tesseract models kor+eng).
package app.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanRecognizerBuilder implements TextRecognizerOptionsInterface {
    @Override
    public String getTesseractLanguages() {
        return "kor+eng";
    }
}
