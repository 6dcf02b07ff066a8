// Stand-in for a messenger client overlay (outside code, renamed in the commit): the canvas view it draws on.
package org.telegram.ui.Components;

import android.view.View;

public class OverlayView {
    public View canvasView;
}
