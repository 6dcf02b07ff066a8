// Stand-in for the messenger client's bulletin layout that slides in and out (SlidingLayout) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

public class SlidingLayout extends FrameLayout {
    /** Id of the in/out offset property the spring animates. */
    public static final int IN_OUT_OFFSET_Y = 0;

    public float inOutOffset;

    public SlidingLayout(Context context) {
        super(context);
    }

    public void setInOutOffset(float offset) {
        inOutOffset = offset;
        setTranslationY(offset);
    }
}
