// Stand-in for AndroidX core/emoji2 font loading (outside code, renamed in the commit): only the
// members app.folders.RunnableDispatcher calls.

package app.proxy2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

public class TypefaceImpl {
    /** Builds a typeface from the first font's file, or null when it can't be read. */
    public Typeface create(Context context, app.fonts.FontEntry[] fonts, int style) {
        if (fonts == null || fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
