package app.callbacks;

import android.view.View;

import app.ai3.AiErrorMessages;
import app.ocr.OcrResult;
import app.ocr.OcrResultSheet;
import app.ocr.OcrUtils;
import app.ocr.ResultCallback;
import app.recognition.RecognitionCallback;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Kind 4: the OCR sheet's "Recognize with Luckgram AI" link. The sheet closes, the image goes to
 * AI recognition, and the result opens in a new sheet (or its error is shown).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final OcrResultSheet sheet;
    public final BaseFragment fragment;
    public final OcrResult result;
    public final int kind;

    public ClickDispatcher(OcrResultSheet sheet, BaseFragment fragment, OcrResult result, int kind) {
        this.sheet = sheet;
        this.fragment = fragment;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
        OcrUtils.runRecognition(fragment.getParentActivity(), sheet.imageFile, result.language, new RecognitionCallback(0, 0, sheet.imageFile, new ResultCallback() {
            @Override
            public void onResult(Object recognized) {
                if (fragment.getParentActivity() != null) {
                    new OcrResultSheet(fragment, sheet.imageFile, (OcrResult) recognized).show();
                }
            }

            @Override
            public void onError(String message) {
                OcrResultSheet.showMessage(AiErrorMessages.errorMessage(message), fragment);
            }
        }));
    }
}
