// Stand-in for a messenger client input panel (outside code): focus state with an on-focus hook.
package app.panels;

import android.content.Context;
import android.widget.FrameLayout;

public class InputPanel extends FrameLayout {
    public boolean focused;
    public Runnable onFocus;

    public InputPanel(Context context) {
        super(context);
    }

    public void setFocused(boolean value) {
        focused = value;
    }

    public void onBlur() {
        focused = false;
    }
}
