/*
 * Reduces a locale tag to a lower-case language code, keeping a script or region suffix only for
 * Chinese and Brazilian Portuguese, and maps the legacy codes iw and in plus the Norwegian
 * variants to a single code.
 */
package app.core;

import java.util.Locale;

public abstract class LocaleCodeNormalizer {

    /**
     * Normalizes a locale tag (e.g. "iw", "pt_BR", "zh-TW") to a canonical language code,
     * or returns null if it does not start with a valid two- or three-letter language.
     */
    public static String normalizeLanguageTag(String raw) {
        if (raw == null) {
            return null;
        }
        // Lower-casing and turning underscores into dashes let "pt_BR" and "pt-br" take the same
        // path, and "und" counts as having no language.
        String tag = raw.trim().toLowerCase(Locale.ROOT).replace('_', '-');
        if (tag.isEmpty() || tag.equals("und")) {
            return null;
        }
        int dash = tag.indexOf('-');
        // A leading dash at index 0 is not treated as a separator, so "-en" becomes the language
        // "-en" and then fails the letter check.
        String language = dash > 0 ? tag.substring(0, dash) : tag;
        String region = dash > 0 ? tag.substring(dash + 1) : "";
        if (language.length() < 2 || language.length() > 3) {
            return null;
        }
        for (int i = 0; i < language.length(); i++) {
            char c = language.charAt(i);
            if (c < 'a' || c > 'z') {
                return null;
            }
        }

        return switch (language) {
            case "zh" -> {
                // The region is already lower-case here, so "zh-TW" and "zh_Hant_HK" (region
                // "hant-hk") yield zh-Hant, while "zh-CN" yields zh.
                if (region.equals("hant") || region.startsWith("hant-")
                        || region.equals("tw") || region.equals("hk") || region.equals("mo")) {
                    yield "zh-Hant";
                }
                yield "zh";
            }
            case "pt" -> region.equals("br") ? "pt-BR" : "pt";
            case "iw" -> "he";
            case "in" -> "id";
            case "nn", "nb" -> "no";
            default -> language;
        };
    }
}
