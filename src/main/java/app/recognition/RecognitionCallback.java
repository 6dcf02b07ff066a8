/*
 * Turns the JSON reply of an AI text recognition into an OcrResult and forwards it, or an error
 * code, to the wrapped callback on the UI thread. onResult takes either a finished OcrResult
 * unchanged, or a JSONObject or its string form, which parse converts. Input that cannot be parsed
 * becomes "ocr_failed", and a result without text becomes "no_text". onError2 maps an AI error to
 * its code and sends it down the same error path.
 */
package app.recognition;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.ocr.BoundingBox;
import app.ocr.OcrResult;
import app.ocr.ResultCallback;
import app.ocr.TextBlock;
import app.ocr.TextLine;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;

/**
 * The outcome of an AI text recognition (POST /v1/ai/ocr) for one image. The reply
 * {text, lang, blocks: [{text, lang, box: [left, top, width, height]}]} (box in fractions of the
 * image) becomes an OcrResult with source "ai"; errors pass on their code. Everything reaches
 * callback on the UI thread.
 */
public class RecognitionCallback implements AiResultCallback, ResultCallback {
    public final int code;
    public final int retries;
    public final File file;
    public final ResultCallback callback;

    public RecognitionCallback(int code, int retries, File file, ResultCallback callback) {
        this.code = code;
        this.retries = retries;
        this.file = file;
        this.callback = callback;
    }

    /** An AI reply (JSONObject or its text), or an OcrResult handed on. */
    @Override
    public final void onResult(Object result) {
        // An OcrResult is already final, so it skips parsing and the text check.
        if (result instanceof OcrResult) {
            AndroidUtilities.runOnUIThread(() -> callback.onResult(result));
            return;
        }
        OcrResult parsed;
        try {
            // Anything other than a JSONObject is turned into text and parsed; a malformed string
            // throws here and ends as ocr_failed.
            parsed = parse(result instanceof JSONObject ? (JSONObject) result : new JSONObject(String.valueOf(result)));
        } catch (Exception e) {
            onError("ocr_failed");
            return;
        }
        if (!parsed.hasText()) {
            onError("no_text");
            return;
        }
        AndroidUtilities.runOnUIThread(() -> callback.onResult(parsed));
    }

    @Override
    public final void onError(String message) {
        AndroidUtilities.runOnUIThread(() -> callback.onError(message));
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        // A null error, or one without a code, falls back to ocr_failed.
        onError(error != null && error.code != null ? error.code : "ocr_failed");
    }

    public static OcrResult parse(JSONObject root) {
        String language = root.optString("lang", null);
        ArrayList blocks = new ArrayList();
        JSONArray items = root.optJSONArray("blocks");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                // Blocks with blank text are dropped, so a reply made only of empty blocks falls
                // through to the top-level text.
                if (item == null || item.optString("text", "").trim().isEmpty()) {
                    continue;
                }
                BoundingBox box = null;
                JSONArray b = item.optJSONArray("box");
                // A box is kept only when it has exactly four numbers; otherwise the block has no
                // position.
                if (b != null && b.length() == 4) {
                    box = new BoundingBox((float) b.optDouble(0), (float) b.optDouble(1), (float) b.optDouble(2), (float) b.optDouble(3));
                }
                String text = item.optString("text");
                ArrayList lines = new ArrayList();
                // Each newline-separated piece becomes a line without a box; text "a\nb" yields
                // two lines.
                for (String line : text.split("\n")) {
                    lines.add(new TextLine(line, null));
                }
                blocks.add(new TextBlock(text, item.optString("lang", language), box, lines));
            }
        }
        // When no usable block is left, the whole top-level text becomes one unpositioned block;
        // blank text leaves the list empty.
        if (blocks.isEmpty()) {
            String text = root.optString("text", "");
            if (!text.trim().isEmpty()) {
                ArrayList lines = new ArrayList();
                for (String line : text.split("\n")) {
                    lines.add(new TextLine(line, null));
                }
                blocks.add(new TextBlock(text, language, null, lines));
            }
        }
        return new OcrResult(language, blocks, "ai");
    }
}
