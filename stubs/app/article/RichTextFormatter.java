// Stand-in for the messenger client's rich-text to CharSequence formatter (outside code).
package app.article;

import org.telegram.tgnet.tl.TL_iv;

public class RichTextFormatter {
    public static CharSequence format(TL_iv.RichText richText) {
        return richText == null || richText.text == null ? "" : richText.text;
    }
}
