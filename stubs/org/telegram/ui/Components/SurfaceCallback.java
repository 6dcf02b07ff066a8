// Stand-in for a messenger client video surface callback (outside code, renamed in the commit).
package org.telegram.ui.Components;

import android.view.TextureView;

public interface SurfaceCallback {
    boolean isVisibleOnScreen();

    TextureView getTextureView();

    boolean isDismissed();

    void onRelease();
}
