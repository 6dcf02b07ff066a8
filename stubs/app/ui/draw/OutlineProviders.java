// Stand-in for the messenger client's shared outline providers (outside code, renamed in the commit
// as app.ui.draw.OutlineProviders): BUTTON outlines a view by its background.
package app.ui.draw;

import android.view.ViewOutlineProvider;

public final class OutlineProviders {
    public static final ViewOutlineProvider BUTTON = ViewOutlineProvider.BACKGROUND;
}
