// Stand-in for AndroidX emoji2's default config factory (outside code, renamed): there is no downloadable-font provider here, so create gives null.
package app.proxy2;

import android.content.Context;

public class FontConfigFactory {
    public static androidx.emoji2.text.g create(Context context) {
        return null;
    }
}
