// Stand-in for the messenger client's language-name helpers (outside code, short name o51): the
// display name of a language code in the app language, and first-letter capitalisation.
package org.telegram.ui.Components;

import java.util.Locale;

public final class o51 {
    private o51() {
    }

    /** The name of the language code in the current locale; null when the code is unknown. */
    public static String F(String code, Object resourcesProvider, Object unused) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
        String name = locale.getDisplayLanguage(Locale.getDefault());
        if (name == null || name.isEmpty() || name.equalsIgnoreCase(code)) {
            return null;
        }
        return name;
    }

    /** The text with its first letter in upper case. */
    public static String B(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        int first = text.codePointAt(0);
        return new StringBuilder().appendCodePoint(Character.toUpperCase(first)).append(text.substring(Character.charCount(first))).toString();
    }
}
