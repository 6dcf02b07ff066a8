// Stand-in for the messenger client's group-call video tile (short name voip.t_2) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components.voip;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class t_2 extends FrameLayout {
    /** The layout holding the tiles. */
    public ViewGroup x;
    /** Whether the tile is being animated. */
    public boolean f;
    public final TextureHolder a;
    public int layoutPasses;

    public t_2(Context context) {
        super(context);
        a = new TextureHolder(context);
        addView(a);
    }

    /** Lays the tiles out again. */
    public void e() {
        layoutPasses++;
        requestLayout();
    }

    /** The tile's video view. */
    public static class TextureHolder extends FrameLayout {
        public float roundCorners;

        public TextureHolder(Context context) {
            super(context);
        }

        public void setRoundCorners(float radius) {
            roundCorners = radius;
            invalidate();
        }
    }
}
