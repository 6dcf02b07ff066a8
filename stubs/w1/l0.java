// Stand-in for the media player library (outside code, renamed and shortened in the commit): a media item (short name l0); b(uri) makes one from a uri.
package w1;

import android.net.Uri;

public class l0 {
    public final Uri uri;

    public l0(Uri uri) {
        this.uri = uri;
    }

    public static l0 b(Uri uri) {
        return new l0(uri);
    }
}
