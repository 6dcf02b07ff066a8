// Stand-in for the messenger client's bulletin enter-animation update listener (EnterUpdateListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import animation.SpringMotion;

public class EnterUpdateListener implements SpringMotion.UpdateListener {
    public final int kind;
    public final SlidingLayout layout;
    public final EnterListener listener;

    public EnterUpdateListener(int kind, SlidingLayout layout, EnterListener listener) {
        this.kind = kind;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onUpdate(SpringMotion motion, float value) {
        if (listener != null) {
            listener.onOffset(value);
        }
    }
}
