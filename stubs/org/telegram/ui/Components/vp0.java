// Stand-in for the messenger client's voice waveform (short name vp0) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import android.view.View;

public class vp0 {
    /** Waveform reveal progress, 0 to 1. */
    public float L;
    /** The view the waveform is drawn in. */
    public View n;
}
