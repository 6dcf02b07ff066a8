// Stand-in for the messenger client's frame callback of a glowing view (outside code, renamed in
// the commit as app.ui.extras.GlowTicker): each tick redraws the view.
package app.ui.extras;

import android.view.View;

public class GlowTicker implements Runnable {
    public final View view;
    public final int kind;

    public GlowTicker(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
