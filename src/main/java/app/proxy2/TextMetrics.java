package app.proxy2;

import app.util.GraphemeUtils;

/**
 * Text length in user-perceived characters (grapheme clusters) and the one-line note preview.
 */
public abstract class TextMetrics {

    /** Number of grapheme clusters in the text; null counts as 0. */
    public static int countChars(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        int index = 0;
        int length = text.length();
        while (index < length) {
            index = GraphemeUtils.findClusterEnd(index, text);
            count++;
        }
        return count;
    }

    /** Index just past the grapheme cluster that starts at index. */
    public static int advance(int index, CharSequence text) {
        return GraphemeUtils.findClusterEnd(index, text);
    }

    /**
     * One-line preview: line breaks and the blanks around them become one space, outer blanks
     * are trimmed. Null gives "".
     */
    public static String preview(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().replaceAll("\\s*[\\r\\n]+\\s*", " ");
    }
}
