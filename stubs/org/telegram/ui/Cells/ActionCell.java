// Stand-in for the messenger client's ActionCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class ActionCell {

    public ActionCell(int p0, int p1, android.content.Context p2, app.stories.ColorResources p3, boolean p4) {
    }
    public org.telegram.ui.Components.CheckBoxRound getCheckBoxRound() { return null; }

    public void setBackground(android.graphics.drawable.Drawable p0) {}
}
