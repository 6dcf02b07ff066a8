/*
 * Translates a list of texts one after another through TranslationManager, then hands the
 * collected results to a TranslationBatch.
 */
package app.velvavio;

import java.util.ArrayList;

import app.ai3.LuckgramAiError;

import app.callbacks.TranslateStepCallback;

import app.translate2.TranslationManager;

public abstract class TranslateRetry {
    public static void translateNext(ArrayList texts, String targetLanguage, ArrayList results, LuckgramAiError[] errors, TranslationBatch callback) {
        // Progress is measured as results.size(), so each text must add exactly one entry to
        // results before translateNext runs again. Once the count reaches texts.size(), the batch
        // gets the results and the first error slot.
        int index = results.size();
        if (index >= texts.size()) {
            callback.onPartComplete(results, errors[0]);
            return;
        }

        // Once consent is denied or the quota is used up, the remaining texts are skipped.
        LuckgramAiError error = errors[0];
        if (error != null && ("consent_denied".equals(error.code) || "quota_exceeded".equals(errors[0].code))) {
            results.add(null);
            translateNext(texts, targetLanguage, results, errors, callback);
            return;
        }

        String text = (String) texts.get(index);
        TranslationManager.translate("image", text, targetLanguage,
                new TranslateStepCallback(results, errors, texts, targetLanguage, callback, 8));
    }
}
