// Stand-in for the messenger client's TextDescriptionCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class TextDescriptionCell extends android.widget.TextView {

    public TextDescriptionCell(android.content.Context p0, app.stories.ColorResources p1) {
        super(p0);
    }
}
