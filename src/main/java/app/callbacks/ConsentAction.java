package app.callbacks;

import android.content.Context;

import app.ocr.OcrUtils;
import app.recognition.RecognitionCallback;

import java.io.File;

import org.telegram.messenger.Utilities;

/**
 * Kind 1: the answer to the AI consent question asked before an AI text recognition. Yes starts
 * the recognition again; no reports "consent_denied".
 */
public final class ConsentAction implements Utilities.Callback<Boolean> {
    public final Context context;
    public final File file;
    public final String languageHint;
    public final RecognitionCallback callback;
    public final int kind;

    public ConsentAction(Context context, File file, String languageHint, RecognitionCallback callback, int kind) {
        this.context = context;
        this.file = file;
        this.languageHint = languageHint;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run(Boolean granted) {
        if (granted != null && granted) {
            OcrUtils.runRecognition(context, file, languageHint, callback);
        } else {
            OcrUtils.postError(callback, "consent_denied");
        }
    }
}
