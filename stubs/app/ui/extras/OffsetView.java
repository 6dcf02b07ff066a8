// Stand-in for the messenger client's premium features preview (outside code, renamed in the commit as app.ui.extras.OffsetView): the sliding part of a page; setOffset moves it sideways.
package app.ui.extras;

import android.content.Context;
import android.widget.FrameLayout;

public class OffsetView extends FrameLayout {
    public float offset;

    public OffsetView(Context context) {
        super(context);
    }

    public void setOffset(float offset) {
        this.offset = offset;
        setTranslationX(offset);
    }
}
