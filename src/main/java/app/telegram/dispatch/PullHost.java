package app.telegram.dispatch;

import app.translate.TranslationManager;
import app.translate.TranslationSettingsFragment;
import app.translate2.TextCallback;

import org.telegram.ui.Components.z71;

/**
 * Callbacks selected by kind. Kind 20: the language chosen on the received-message translation
 * settings page becomes the default target, and the page's list is refreshed.
 */
public final class PullHost implements TextCallback {
    public final Object target;
    public final int kind;

    public PullHost(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onText(String language) {
        switch (kind) {
            case 20: {
                TranslationSettingsFragment fragment = (TranslationSettingsFragment) target;
                TranslationManager.setDefaultLanguage(language);
                z71 listView = fragment.a;
                if (listView != null && listView.V2 != null) {
                    listView.V2.N(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
