package app.callbacks;

import app.ai3.LuckgramAiError;
import app.translate2.TranslateCallback;
import app.velvavio.TranslateRetry;
import app.velvavio.TranslationBatch;

import java.util.ArrayList;

/**
 * Kind 8: one text of an image translation came back from the AI service. Adds exactly one entry
 * (null on failure), keeps the error, and goes on with the next text.
 */
public final class TranslateStepCallback implements TranslateCallback {
    public final ArrayList results;
    public final LuckgramAiError[] errors;
    public final ArrayList texts;
    public final String language;
    public final TranslationBatch batch;
    public final int kind;

    public TranslateStepCallback(ArrayList results, LuckgramAiError[] errors, ArrayList texts, String language, TranslationBatch batch, int kind) {
        this.results = results;
        this.errors = errors;
        this.texts = texts;
        this.language = language;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public final void onResult(String translated, LuckgramAiError error) {
        results.add(translated);
        if (error != null) {
            errors[0] = error;
        }
        TranslateRetry.translateNext(texts, language, results, errors, batch);
    }
}
