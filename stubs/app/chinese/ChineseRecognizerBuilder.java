// Stand-in for ML Kit's Chinese text recognizer options (library; named like the commit's other
// script options): like ML Kit's, it reads Latin text too (tesseract models chi_sim+eng).
package app.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseRecognizerBuilder implements TextRecognizerOptionsInterface {
    @Override
    public String getTesseractLanguages() {
        return "chi_sim+eng";
    }
}
