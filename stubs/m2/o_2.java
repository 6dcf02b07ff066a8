// Stand-in for the media player library (outside code, renamed and shortened in the commit): codec info (short name m2.o_2); b is its mime type.
package m2;

import android.content.Context;

public class o_2 {
    public String b;

    public boolean c(Context context, w1.v_2 format, boolean strict) {
        return b != null && b.equals(format.sampleMimeType);
    }

    public boolean d(w1.v_2 format) {
        return true;
    }
}
