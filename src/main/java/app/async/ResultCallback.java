package app.async;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.ai3.NameValue;
import app.ocr.OcrResultSheet;
import app.translate2.TranslationManager;

/**
 * Kind 16: the AI service's translation of the OCR sheet's text; shown in the sheet's translation
 * line, or the error text on failure.
 */
public final class ResultCallback implements AiResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        OcrResultSheet sheet = (OcrResultSheet) target;
        sheet.translating = false;
        NameValue reply = (NameValue) result;
        sheet.translatedView.setText(reply != null && reply.name != null ? reply.name : "");
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        OcrResultSheet sheet = (OcrResultSheet) target;
        sheet.translating = false;
        sheet.translatedView.setText(TranslationManager.errorMessage(error));
    }
}
