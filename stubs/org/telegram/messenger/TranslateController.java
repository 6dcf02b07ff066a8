// Stand-in for the messenger client's TranslateController (outside code): the list of languages
// the translation server offers and its language-code form. The list is every ISO 639-1 language
// the JDK can name.
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.Locale;

public class TranslateController {

    public static class Language {
        public String code;
        public String displayName;
        public String ownDisplayName;
        public String q;
    }

    private static ArrayList<Language> languages;

    public static synchronized ArrayList<Language> getLanguages() {
        if (languages == null) {
            languages = new ArrayList<>();
            for (String code : Locale.getISOLanguages()) {
                Locale locale = new Locale(code);
                String name = locale.getDisplayLanguage(Locale.ENGLISH);
                // The JDK lists the old codes iw, in and ji too; each language once.
                if (name == null || name.isEmpty() || name.equalsIgnoreCase(code) || code.equals("iw") || code.equals("in") || code.equals("ji")) {
                    continue;
                }
                Language language = new Language();
                language.code = code;
                language.displayName = name;
                language.ownDisplayName = locale.getDisplayLanguage(locale);
                language.q = (name + " " + language.ownDisplayName).toLowerCase(Locale.ROOT);
                languages.add(language);
            }
        }
        return languages;
    }

    /** The server's form: lower case with dashes, Hebrew as "he", Chinese variants as zh-CN/zh-TW. */
    public static String normalizeLanguage(String code) {
        if (code == null) {
            return null;
        }
        String tag = code.trim().replace('_', '-').toLowerCase(Locale.ROOT);
        if (tag.equals("iw")) {
            return "he";
        }
        if (tag.equals("zh-hant") || tag.equals("zh-tw") || tag.equals("zh-hk")) {
            return "zh-TW";
        }
        if (tag.startsWith("zh")) {
            return "zh-CN";
        }
        return tag;
    }
}
