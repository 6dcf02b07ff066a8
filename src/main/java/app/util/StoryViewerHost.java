package app.util;

import app.core.LocaleCodeNormalizer;

import java.util.Locale;

/**
 * Language code helpers of the translation screens: the stored form of a target language and the
 * plain code that the language sheet lists and names.
 */
public abstract class StoryViewerHost {

    /** The canonical tag ("zh-Hant", "pt-BR", "he"), or null for blank, "und" or invalid codes. */
    public static String normalizeLanguage(String code) {
        return LocaleCodeNormalizer.normalizeLanguageTag(code);
    }

    /**
     * The base language as the language sheet lists it, for example "zh-Hant" and "zh-CN" give
     * "zh" and "pt-BR" gives "pt". Null and blank codes give null.
     */
    public static String languageOf(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        String normalized = normalizeLanguage(code);
        String tag = normalized != null ? normalized : code.trim();
        int dash = tag.indexOf('-');
        return (dash > 0 ? tag.substring(0, dash) : tag).toLowerCase(Locale.ROOT);
    }

    /** The code to show a language name for; same as languageOf. */
    public static String resolveLanguage(String code) {
        return languageOf(code);
    }
}
