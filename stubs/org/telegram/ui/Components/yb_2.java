// Stand-in for the messenger client's yb_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class yb_2 extends android.widget.FrameLayout {
    /** The avatar and the text of the bulletin. */
    public final BackupImageView a;
    public final android.widget.TextView b;

    public yb_2(android.content.Context context, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        super(context);
        a = new BackupImageView(context);
        b = new android.widget.TextView(context);
        addView(a);
        addView(b);
    }
}
