package app.translation;

import app.ai3.LuckgramSettings;
import app.translate.TranslationSettingsFragment;
import app.translate2.TextCallback;

import org.telegram.ui.Components.z71;

/**
 * What an image translation or its language choice goes back to. For the send-back case callback
 * is the CallbackBridge that points at the photo viewer entry; for the image-translation settings
 * page callback is the page, and a chosen language becomes the image target.
 */
public final class TranslateContext implements TextCallback {
    public final Object callback;

    public TranslateContext(Object callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String language) {
        if (callback instanceof TranslationSettingsFragment) {
            LuckgramSettings.putString2("image_translate_to_lang", language != null ? language : "");
            z71 listView = ((TranslationSettingsFragment) callback).a;
            if (listView != null && listView.V2 != null) {
                listView.V2.N(true);
            }
        }
    }
}
