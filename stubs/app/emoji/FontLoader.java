// Stand-in for the emoji font loader task's owner (outside code, AndroidX emoji2 renamed), used by TaskDispatcher kind 12.
package app.emoji;

import android.content.Context;

public class FontLoader {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context;
    }
}
