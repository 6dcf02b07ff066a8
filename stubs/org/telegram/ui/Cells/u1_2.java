// Stand-in for the messenger client's chat message cell (short name u1_2) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Components.vp0;

public class u1_2 extends FrameLayout {
    public vp0 seekBarWaveform;

    public u1_2(Context context) {
        super(context);
    }

    public l1_2 delegate;

    public l1_2 getDelegate() {
        return delegate;
    }

    public vp0 getSeekBarWaveform() {
        return seekBarWaveform;
    }
}
