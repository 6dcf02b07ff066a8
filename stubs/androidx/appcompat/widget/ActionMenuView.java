// Stand-in for the messenger client's ActionMenuView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.appcompat.widget;

public class ActionMenuView {

    /** The menu builder callback (J) and the item click listener (O). */
    public a6.j_2 J;
    public l.k_2 O;
}
