// Stand-in for a messenger client runnable (outside code, short name d0_2): when the popup over
// an m4_2 screen closes, it puts the header's progress back to the value it had.
package org.telegram.ui;

public class d0_2 implements Runnable {
    public final m4_2 view;
    public final float value;
    public final int kind;

    public d0_2(m4_2 view, float value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.g0.L.c(value, true);
    }
}
