/*
 * Turns an image file into base64 JPEG text and runs the AI recognition task with it on the
 * calling thread. An image that cannot be decoded ends with the "no_image" error instead, and
 * nothing is sent.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Base64;

import app.ai3.AiClient;
import app.ocr.OcrUtils;
import app.ocr.TaskRunnable;
import app.recognition.RecognitionCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Kind 5, on a background queue: encodes the image (JPEG, base64) and sends it for AI text
 * recognition through TaskRunnable mode 0.
 */
public final class RecognitionRunnable implements Runnable {
    public final File file;
    public final RecognitionCallback callback;
    public final AiClient client;
    public final String languageHint;
    public final int kind;

    public RecognitionRunnable(File file, RecognitionCallback callback, AiClient client, String languageHint, int kind) {
        this.file = file;
        this.callback = callback;
        this.client = client;
        this.languageHint = languageHint;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Bitmap bitmap = OcrUtils.decodeBitmap(file);
        if (bitmap == null) {
            OcrUtils.postError(callback, "no_image");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is re-encoded as JPEG at quality 85, whatever its source format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // NO_WRAP keeps the base64 text on one line with no line breaks.
        String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        // TaskRunnable is run directly rather than posted, so the request runs on this runnable's
        // background thread.
        new TaskRunnable(client, image, languageHint, 0, 0, file, callback, 0).run();
    }
}
