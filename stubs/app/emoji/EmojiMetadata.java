// Stand-in for AndroidX core/emoji2 font loading (outside code, renamed in the commit): only the
// members app.folders.RunnableDispatcher calls.

package app.emoji;

import android.graphics.Typeface;

public class EmojiMetadata {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiMetadata(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
