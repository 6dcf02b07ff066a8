// Stand-in for AndroidX core/emoji2 font loading (outside code, renamed in the commit): only the
// members app.folders.RunnableDispatcher calls.

package app.fonts;

import android.net.Uri;

/** A font found by a font request: its file uri and the result code (0 = ok). */
public class FontEntry {
    public Uri uri;
    public int resultCode;
}
