// Stand-in for an emoji-compat text helper (outside code, short name i4.s_2): holds its EditText.
package i4;

import android.widget.EditText;

public class s_2 {
    public final EditText editText;

    public s_2(EditText editText) {
        this.editText = editText;
    }

    /** Other uses of the same short name: a pair of values (b, c) with an optional flag and kind. */
    public Object b;
    public Object c;
    public boolean flag;
    public int kind;

    public s_2(Object b, Object c) {
        this(b, c, false, 0);
    }

    public s_2(Object b, Object c, boolean flag, int kind) {
        this.editText = null;
        this.b = b;
        this.c = c;
        this.flag = flag;
        this.kind = kind;
    }
}
