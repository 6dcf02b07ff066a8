// Stand-in for the messenger client's SizeNotifierFrameLayout (outside code, short name fx0): a
// FrameLayout whose background is the chat wallpaper (V sets it).
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.h6_2;

public class fx0 extends FrameLayout {
    public final h6_2 resourcesProvider;
    public Drawable backgroundImage;

    public fx0(Context context, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    /** Sets the wallpaper drawable. */
    public void V(Drawable drawable) {
        backgroundImage = drawable;
        setBackground(drawable);
    }
}
