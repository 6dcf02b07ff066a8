// Stand-in for the messenger client's bulletin exit-animation update listener (ExitUpdateListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import animation.SpringMotion;

public class ExitUpdateListener implements SpringMotion.UpdateListener {
    public final ExitListener listener;
    public final int kind;

    public ExitUpdateListener(ExitListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onUpdate(SpringMotion motion, float value) {
        if (listener != null) {
            listener.onOffset(value);
        }
    }
}
