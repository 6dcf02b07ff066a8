// Stand-in for a messenger client field whose underline animates with focus (outside code).
package app.fields;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Components.le0;

public class FocusFieldView extends FrameLayout {
    public final le0 focusAnimator;

    public FocusFieldView(Context context) {
        super(context);
        focusAnimator = new le0(this);
    }
}
