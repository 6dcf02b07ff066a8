package keywords;

import java.util.List;
import java.util.Locale;

/**
 * Finds the first keyword that occurs in a text. Case is ignored. A keyword that holds a CJK
 * character matches anywhere (Chinese has no word breaks); other keywords match only as whole
 * words, so "cat" matches "a cat." but not "category".
 */
public abstract class KeywordMatcher {

    /** The first keyword of the list found in the text, or null. */
    public static String findMatch(String text, List keywords) {
        if (text == null || text.isEmpty() || keywords == null) {
            return null;
        }
        String haystack = text.toLowerCase(Locale.ROOT);
        for (Object item : keywords) {
            if (item == null) {
                continue;
            }
            String keyword = item.toString().trim();
            if (keyword.isEmpty()) {
                continue;
            }
            String needle = keyword.toLowerCase(Locale.ROOT);
            if (hasCjk(needle)) {
                if (haystack.contains(needle)) {
                    return keyword;
                }
            } else if (containsWord(haystack, needle)) {
                return keyword;
            }
        }
        return null;
    }

    private static boolean containsWord(String haystack, String needle) {
        int from = 0;
        while (true) {
            int at = haystack.indexOf(needle, from);
            if (at < 0) {
                return false;
            }
            int end = at + needle.length();
            boolean startOk = at == 0 || !isWordChar(haystack.codePointBefore(at));
            boolean endOk = end >= haystack.length() || !isWordChar(haystack.codePointAt(end));
            if (startOk && endOk) {
                return true;
            }
            from = at + 1;
        }
    }

    private static boolean isWordChar(int codePoint) {
        return Character.isLetterOrDigit(codePoint) || codePoint == '_';
    }

    private static boolean hasCjk(String s) {
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            if (script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                    || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
