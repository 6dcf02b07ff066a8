package strings;

import app.ai3.AiErrorMessages;

/**
 * Picks the English or the Chinese text for the app language. Note the argument order: English
 * first (app.folders.LocaleText and AiErrorMessages.localize take Chinese first).
 */
public abstract class LocaleStrings {

    public static String pick(String en, String zh) {
        return AiErrorMessages.localize(zh, en);
    }
}
