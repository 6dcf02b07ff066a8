package org.telegram.ui;

import app.translate.IntFactory;
import app.translate.TranslationManager;
import app.translate2.TextCallback;
import app.translate2.TranslationUtils;
import app.util.StoryViewerHost;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The per-chat language picker's choice: asks "This chat only / Set as default", stores the
 * language accordingly and tells the caller.
 */
public final class x90 implements TextCallback {
    public final int account;
    public final long dialogId;
    public final IntFactory listener;
    public final String previousLanguage;
    public final BaseFragment fragment;

    public x90(int account, long dialogId, IntFactory listener, String previousLanguage, BaseFragment fragment) {
        this.account = account;
        this.dialogId = dialogId;
        this.listener = listener;
        this.previousLanguage = previousLanguage;
        this.fragment = fragment;
    }

    @Override
    public final void onText(String language) {
        if (language == null || language.isEmpty()) {
            return;
        }
        TranslationManager.showTargetLanguageDialog(fragment, TranslationUtils.getLanguageDisplayName(StoryViewerHost.languageOf(language)), chatOnly -> {
            if (chatOnly) {
                TranslationManager.setTargetLanguage(account, language, dialogId);
            } else {
                // The chat follows the new default, so its own choice is cleared.
                TranslationManager.setDefaultLanguage(language);
                TranslationManager.setTargetLanguage(account, null, dialogId);
            }
            if (listener != null) {
                listener.onLanguageChosen(language);
            }
        });
    }
}
