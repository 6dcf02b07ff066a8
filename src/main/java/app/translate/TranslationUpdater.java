/*
 * Handles the result of a translation request. Mode 0 handles message text; any other mode handles
 * a voice transcript. A null translation reports the error text with `false`. Otherwise the code
 * picks the source language and turns "und" into unknown. It stores the translation in the
 * `TranslationCache` with a language pair and the current time, then schedules a save. Finally it
 * attaches the built text to the message and reports `null` with `true`.
 */
package app.translate;

import androidx.fragment.app.m0_2;

import app.ai3.LuckgramAiError;
import app.article.TranslationCache;

import org.telegram.messenger.MessageObject;

public final class TranslationUpdater {
    public final int mode;
    public final MessageObject messageObject;
    public final String key;
    public final TranslationCallback callback;
    public final String targetLanguage;

    public TranslationUpdater(TranslationCallback translationCallback, MessageObject messageObject, String key, String targetLanguage, int mode) {
        this.mode = mode;
        this.callback = translationCallback;
        this.messageObject = messageObject;
        this.key = key;
        this.targetLanguage = targetLanguage;
    }

    public void run(String translation, String sourceLanguage, LuckgramAiError error) {
        switch (this.mode) {
            case 0: {
                // Only a null translation counts as failure; the error object is used just to word
                // the message.
                if (translation == null) {
                    this.callback.onResult(app.translate2.TranslationManager.errorMessage(error), false);
                    return;
                }
                MessageObject messageObject = this.messageObject;
                String language;
                // The source language comes first from the result, then from the message's stored
                // original language, and is null when there is no owner.
                if (sourceLanguage != null) {
                    language = sourceLanguage;
                } else if (messageObject.messageOwner != null) {
                    language = messageObject.messageOwner.originalLanguage;
                } else {
                    language = null;
                }
                // "und" is treated like an unknown language, so both lead to an empty `pairStart`.
                // For example, "und" gives "" and "de" gives "de".
                String fromLanguage = "und".equals(language) ? null : language;
                TranslationCache cache = TranslationManager.loadCache();
                // Text translations are stored under a key built from the message and `key`; the
                // voice branch uses `key` directly.
                String cacheKey = TranslationManager.buildCacheKey(messageObject, this.key);
                StringBuilder stringBuilder = new StringBuilder();
                String pairStart;
                if (fromLanguage == null) {
                    pairStart = "";
                } else {
                    pairStart = fromLanguage;
                }
                // `m0_2.c` is called with `pairStart`, ">" and the target language, and its result
                // is passed as the cache's language-pair argument along with the current time.
                cache.put(cacheKey, translation, m0_2.c(pairStart, ">", this.targetLanguage, stringBuilder), System.currentTimeMillis());
                TranslationManager.scheduleSave();
                // The final `false` marks this as message text; the voice branch passes `true`.
                messageObject.luckgramSetTranslation(TranslationManager.buildTranslatedText(messageObject, translation, fromLanguage, this.targetLanguage, false));
                this.callback.onResult(null, true);
                return;
            }
            default: {
                if (translation == null) {
                    this.callback.onResult(app.translate2.TranslationManager.errorMessage(error), false);
                    return;
                }
                MessageObject messageObject = this.messageObject;
                String language;
                if (sourceLanguage != null) {
                    language = sourceLanguage;
                } else {
                    // For voice the fallback is `luckgramVoiceLanguage`.
                    // `UndetectedLanguageRunnable` may have set it to "und", which the next line
                    // turns into null.
                    language = messageObject.luckgramVoiceLanguage;
                }
                String fromLanguage = "und".equals(language) ? null : language;
                TranslationCache cache = TranslationManager.loadCache();
                StringBuilder stringBuilder = new StringBuilder();
                String pairStart;
                if (fromLanguage == null) {
                    pairStart = "";
                } else {
                    pairStart = fromLanguage;
                }
                String languagePair = m0_2.c(pairStart, ">", this.targetLanguage, stringBuilder);
                long currentTimeMillis = System.currentTimeMillis();
                cache.put(this.key, translation, languagePair, currentTimeMillis);
                TranslationManager.scheduleSave();
                // The built text goes into the voice block field rather than
                // `luckgramSetTranslation`. Only this branch then calls `notifyVoiceUpdated`.
                messageObject.luckgramVoiceTranslationBlock = TranslationManager.buildTranslatedText(messageObject, translation, fromLanguage, this.targetLanguage, true);
                TranslationManager.notifyVoiceUpdated(messageObject);
                this.callback.onResult(null, true);
                return;
            }
        }
    }
}
