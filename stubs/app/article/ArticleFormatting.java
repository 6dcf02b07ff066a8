// Stand-in for the messenger client's plain block text formatter (outside code).
package app.article;

public class ArticleFormatting {
    public static CharSequence toText(Object text) {
        return text == null ? "" : text instanceof CharSequence ? (CharSequence) text : String.valueOf(text);
    }

    public boolean focused;
    public Object blockListener;
    public static final java.util.HashMap<Object, CharSequence> texts = new java.util.HashMap<>();

    /** Stores the text kept for a block key. */
    public static void setText(Object key, CharSequence text) {
        texts.put(key, text);
    }

    /** A text field of the formatting bar gained or lost focus. */
    public static void onFocusChanged(ArticleFormatting formatting, boolean hasFocus) {
        formatting.focused = hasFocus;
    }

    public int style;
    public int flags;

    /** A formatting of the given style with flags (create(2, 2) is the plain paragraph). */
    public static ArticleFormatting create(int style, int flags) {
        ArticleFormatting formatting = new ArticleFormatting();
        formatting.style = style;
        formatting.flags = flags;
        return formatting;
    }
}
