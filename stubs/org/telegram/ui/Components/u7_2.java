// Stand-in for the messenger client's merged Bulletin.Delegate (outside code, short name u7_2);
// kind picks the screen. The stand-in keeps no offsets (all 0).
package org.telegram.ui.Components;

import android.widget.FrameLayout;

public class u7_2 implements kb_2 {
    public final FrameLayout container;
    public final int kind;

    public u7_2(FrameLayout container, int kind) {
        this.container = container;
        this.kind = kind;
    }
}
