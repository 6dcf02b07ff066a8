package app.results;

import app.ai3.AiErrorMessages;
import app.ocr.OcrResult;
import app.ocr.OcrResultSheet;

import java.io.File;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Kind 17: the outcome of "Recognize Text" on a photo. Recognized text opens the OCR sheet; no text
 * or a failure offers the AI recognition (when it is enabled) or just says so.
 */
public final class ResultCallback implements app.ocr.ResultCallback {
    public final BaseFragment fragment;
    public final File file;
    public final boolean flag;
    public final int kind;

    public ResultCallback(BaseFragment fragment, File file, boolean flag, int kind) {
        this.fragment = fragment;
        this.file = file;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        if (fragment.getParentActivity() == null) {
            return;
        }
        OcrResult ocrResult = (OcrResult) result;
        if (ocrResult == null || !ocrResult.hasText()) {
            OcrResultSheet.showRecognizeOffer(fragment, file, AiErrorMessages.localize("图片里没有识别到文字", "No text was found in this image"));
            return;
        }
        new OcrResultSheet(fragment, file, ocrResult).show();
    }

    @Override
    public final void onError(String message) {
        if (fragment.getParentActivity() == null) {
            return;
        }
        String text = "no_image".equals(message)
                ? AiErrorMessages.localize("无法读取这张图片", "Couldn't read this image")
                : AiErrorMessages.localize("文字识别失败", "Text recognition failed");
        OcrResultSheet.showRecognizeOffer(fragment, file, text);
    }
}
