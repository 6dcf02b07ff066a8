// Stand-in for the messenger client's wo0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class wo0 extends android.widget.FrameLayout {
    /** The reaction buttons listed. */
    public final java.util.ArrayList<to0> r = new java.util.ArrayList<>();
    /** The chosen reaction's id, compared with each button's. */
    public long h;
    public int a;
    public org.telegram.ui.ActionBar.h6_2 c;

    public wo0(android.content.Context context) {
        super(context);
    }
}
