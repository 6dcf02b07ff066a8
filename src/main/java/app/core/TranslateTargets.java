package app.core;

import app.ai3.LuckgramSettings;
import app.translate.TranslationManager;
import app.util.StoryViewerHost;

import java.util.Locale;

/**
 * Target language of image translation: a per-chat choice, else the image default
 * ("image_translate_to_lang"), else the language messages are translated into, else the device
 * language.
 */
public abstract class TranslateTargets {

    public static String settingsKey(long dialogId) {
        return "image_translate_to_lang_" + dialogId;
    }

    public static String getTargetLanguage(int account, long dialogId) {
        if (dialogId != 0L) {
            String chat = StoryViewerHost.normalizeLanguage(LuckgramSettings.getString2(settingsKey(dialogId), ""));
            if (chat != null) {
                return chat;
            }
        }
        String image = StoryViewerHost.normalizeLanguage(LuckgramSettings.getString2("image_translate_to_lang", ""));
        if (image != null) {
            return image;
        }
        String message = TranslationManager.resolveLanguage(account, dialogId);
        if (message != null) {
            return message;
        }
        String device = StoryViewerHost.normalizeLanguage(Locale.getDefault().getLanguage());
        return device != null ? device : "en";
    }

    /**
     * chatOnly with a chat stores the choice for that chat; otherwise it becomes the image default
     * (dialogId 0 means no chat).
     */
    public static void setTargetLanguage(long dialogId, String language, boolean chatOnly) {
        String value = language != null ? language.trim() : "";
        if (chatOnly && dialogId != 0L) {
            LuckgramSettings.putString2(settingsKey(dialogId), value);
        } else {
            LuckgramSettings.putString2("image_translate_to_lang", value);
        }
    }
}
