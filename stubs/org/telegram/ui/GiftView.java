// Stand-in for the messenger client's GiftView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class GiftView extends android.view.View {
    public GiftView(android.content.Context context) { super(context); }


    public long getGiftId() { return 0; }

    public void setSelectedAnimated(boolean p0, boolean p1) {}
}
