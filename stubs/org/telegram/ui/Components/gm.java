// Stand-in for the messenger client's callback run after a gallery video was handled (outside
// code, short name gm): the attach sheet closes its picker with it.
package org.telegram.ui.Components;

public class gm implements Runnable {
    private final Runnable action;

    public gm(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
