// Stand-in for the messenger client's ek1 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class ek1 extends android.widget.FrameLayout {
    public final org.telegram.ui.ActionBar.h6_2 resourcesProvider;
    /** The colour this cell shows. */
    public int a;

    public ek1(android.content.Context context, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }
}
