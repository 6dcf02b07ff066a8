/*
 * Collects the translations of one batch that was split into parts. Each part reports through
 * onPartComplete, which writes its texts into the shared results array, keeps the latest error in
 * errors[0] and counts down pendingCount[0]. The part that brings the count to zero passes every
 * result, the language and an error to the CallbackBridge.
 */
package app.velvavio;

import java.util.ArrayList;
import java.util.List;

import app.ai3.LuckgramAiError;

import app.nearby.CallbackBridge;

public final class TranslationBatch {
    public final List indices;
    public final String[] results;
    public final ArrayList positions;
    public final LuckgramAiError[] errors;
    public final int[] pendingCount;
    public final int total;
    public final CallbackBridge callback;
    public final String language;

    public TranslationBatch(List indices, String[] results, ArrayList positions,
                     LuckgramAiError[] errors, int[] pendingCount, int total,
                     CallbackBridge callback, String language) {
        this.indices = indices;
        this.results = results;
        this.positions = positions;
        this.errors = errors;
        this.pendingCount = pendingCount;
        this.total = total;
        this.callback = callback;
        this.language = language;
    }

    public final void onPartComplete(ArrayList translations, LuckgramAiError error) {
        int i = 0;
        while (i < this.indices.size()) {
            // translations lines up with indices: indices maps each entry to a source position,
            // and positions maps that to a slot in results. Example: indices [2] and positions
            // [0,0,1] put translation 0 into results[1]. A null entry leaves its slot unchanged.
            String translation = (String) translations.get(i);
            if (translation != null) {
                int sourceIndex = (Integer) this.indices.get(i);
                int targetIndex = (Integer) this.positions.get(sourceIndex);
                this.results[targetIndex] = translation;
            }
            i++;
        }

        if (error != null) {
            this.errors[0] = error;
        }

        // Only the last part to finish gets past this check.
        this.pendingCount[0] = this.pendingCount[0] - 1;
        if (this.pendingCount[0] != 0) return;

        // The error is only reported when no text at all was translated.
        boolean hasTranslation = false;
        int j = 0;
        while (true) {
            if (j >= this.total) break;
            if (this.results[j] != null) {
                hasTranslation = true;
                break;
            }
            j++;
        }

        ArrayList finalResults = new ArrayList(this.results.length);
        String[] allResults = this.results;
        int len = allResults.length;
        int k = 0;
        while (k < len) {
            String translation = allResults[k];
            finalResults.add(translation);
            k++;
        }

        LuckgramAiError finalError = hasTranslation ? null : this.errors[0];
        this.callback.onResult(finalResults, this.language, finalError);
    }
}
