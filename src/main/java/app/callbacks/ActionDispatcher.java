package app.callbacks;

import app.ocr.OcrResultSheet;
import app.translate.TranslationManager;

import org.telegram.messenger.Utilities;

/**
 * Kind 24: the OCR sheet asked for a target language first; the choice becomes the default target
 * and the sheet's text is translated into it.
 */
public final class ActionDispatcher implements Utilities.Callback<String> {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run(String language) {
        if (language == null || language.isEmpty()) {
            return;
        }
        TranslationManager.setDefaultLanguage(language);
        ((OcrResultSheet) target).translate(true);
    }
}
