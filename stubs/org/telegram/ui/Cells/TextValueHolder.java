// Stand-in for the messenger client's TextValueHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class TextValueHolder extends android.view.View {

    public TextValueHolder(android.content.Context p0, app.stories.ColorResources p1) {
        super(p0);
    }
    public void setFixedSize(int p0) {}
}
