// Stand-in for the messenger client's AnimatedCell (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Cells;

public class AnimatedCell extends android.view.View {
    public AnimatedCell(android.content.Context context) {
        super(context);
    }

    /** Restarts the cell's animation: it is drawn again. */
    public void refreshAnimation() {
        invalidate();
    }
}
