package app.proxy2;

/**
 * Script counts of recognized text: 'k' kana, 'h' hangul, 'z' han (CJK ideographs), 'l' Latin
 * letters. score rates how much real text a recognition found, to keep the better of two results.
 */
public abstract class TextScore {

    public static int countChar(char script, String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            Character.UnicodeScript s;
            try {
                s = Character.UnicodeScript.of(cp);
            } catch (IllegalArgumentException e) {
                continue;
            }
            switch (script) {
                case 'k':
                    if (s == Character.UnicodeScript.HIRAGANA || s == Character.UnicodeScript.KATAKANA) count++;
                    break;
                case 'h':
                    if (s == Character.UnicodeScript.HANGUL) count++;
                    break;
                case 'z':
                    if (s == Character.UnicodeScript.HAN) count++;
                    break;
                case 'l':
                    if (s == Character.UnicodeScript.LATIN && Character.isLetter(cp)) count++;
                    break;
                default:
                    break;
            }
        }
        return count;
    }

    /** Letters and digits count one, CJK characters two (each carries more text), the rest zero. */
    public static int score(String text) {
        if (text == null) {
            return 0;
        }
        int cjk = countChar('k', text) + countChar('h', text) + countChar('z', text);
        int other = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isLetterOrDigit(cp)) other++;
        }
        return other + cjk;
    }
}
