// Stand-in for the messenger client's TextValueHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class TextValueHolder {

    public TextValueHolder(android.content.Context p0, app.stories.ColorResources p1) {
    }
    public void setBackgroundColor(int p0) {}
    public void setFixedSize(int p0) {}
}
