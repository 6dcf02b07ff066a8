// Stand-in for the messenger client's vo0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class vo0 extends android.widget.FrameLayout {
    /** The list this cell belongs to. */
    public final wo0 s;
    /** The reaction button drawn in this cell. */
    public sh.n0_2 a;
    /** The reaction the cell shows. */
    public to0.VisibleReaction d;
    public boolean selected;
    /** Value handed on to the reaction button (its p). */
    public Object e;
    /** Whether the cell is attached, so its button is too. */
    public boolean r;

    public vo0(wo0 owner, android.content.Context context) {
        super(context);
        this.s = owner;
    }

    /** Marks the cell as chosen or not. */
    public void a(boolean selected, boolean animated) {
        this.selected = selected;
        invalidate();
    }
}
