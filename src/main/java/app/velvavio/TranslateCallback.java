/*
 * Receives the outcome of text recognition on an image and routes it onward. On success it takes
 * the OcrResult and packs it with the image file, progress dialog, activity, fragment, start time
 * and TranslateContext into a VoipDispatchRunnable of kind 4. That runnable is posted on
 * Utilities.globalQueue, so the follow-up work runs off the calling thread. On failure it ends the
 * pass at once: it clears TranslateState.busy, closes the dialog and shows a short localized
 * toast.
 */
package app.velvavio;

import android.app.Activity;
import android.widget.Toast;

import app.ocr.OcrResult;
import app.ocr.ResultCallback;

import app.ai3.AiErrorMessages;

import java.io.File;

import org.telegram.messenger.DispatchQueue;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.voip.VoipDispatchRunnable;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;

import app.translation.TranslateContext;

public final class TranslateCallback implements ResultCallback {
    public final File imageFile;
    public final AlertDialog dialog;
    public final Activity activity;
    public final BaseFragment actionBar;
    public final long startTime;
    public final TranslateContext resultHandler;

    public TranslateCallback(File imageFile, AlertDialog dialog, Activity activity,
                      BaseFragment actionBar, long startTime, TranslateContext resultHandler) {
        this.imageFile = imageFile;
        this.dialog = dialog;
        this.activity = activity;
        this.actionBar = actionBar;
        this.startTime = startTime;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void onResult(final Object result) {
        // The result is cast without a check, so the recognizer must deliver an OcrResult to this
        // callback.
        OcrResult ocrResult = (OcrResult) result;
        DispatchQueue globalQueue = Utilities.globalQueue;
        final File file = this.imageFile;
        final AlertDialog dialog = this.dialog;
        final Activity activity = this.activity;
        final BaseFragment actionBar = this.actionBar;
        final long startTime = this.startTime;
        final TranslateContext resultHandler = this.resultHandler;

        globalQueue.postRunnable(new VoipDispatchRunnable(file, dialog, ocrResult, activity, actionBar, startTime, resultHandler, 4));
    }

    @Override
    public final void onError(String errorMessage) {
        // Clearing busy first lets a new translation start after this failure.
        TranslateState.busy = false;
        this.dialog.dismiss();
        Toast.makeText(this.activity,
                AiErrorMessages.localize("图片里没有识别到要翻译的文字", "No text to translate was found in this image"),
                Toast.LENGTH_SHORT).show();
    }
}
