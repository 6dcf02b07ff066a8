// Stand-in for the messenger client's plain block text formatter (outside code).
package app.article;

public class ArticleFormatting {
    public static CharSequence toText(Object text) {
        return text == null ? "" : text instanceof CharSequence ? (CharSequence) text : String.valueOf(text);
    }
}
