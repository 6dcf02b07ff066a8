// Stand-in for an emoji-compat text helper (outside code, short name i4.s_2): holds its EditText.
package i4;

import android.widget.EditText;

public class s_2 {
    public final EditText editText;

    public s_2(EditText editText) {
        this.editText = editText;
    }
}
