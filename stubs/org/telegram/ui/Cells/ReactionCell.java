// Stand-in for the messenger client's ReactionCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class ReactionCell {

    public void bind(Object p0, boolean p1, float p2, float p3) {}
}
