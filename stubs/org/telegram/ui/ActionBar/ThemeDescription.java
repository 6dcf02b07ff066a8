// Stand-in for the messenger client's ThemeDescription (outside code): says which colour key a
// view part takes, so a theme change can recolour it. The stand-in only keeps the values.
package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ThemeDescription {
    public final View view;
    public final int flags;
    public final int key;

    public interface ThemeDescriptionDelegate {
    }

    public ThemeDescription(View view, int flags, Class[] classes, Paint[] paints, Drawable[] drawables, ThemeDescriptionDelegate delegate, int key) {
        this.view = view;
        this.flags = flags;
        this.key = key;
    }
}
