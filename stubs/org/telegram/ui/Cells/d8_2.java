// Stand-in for the messenger client's sticker cell (outside code, short name d8_2): d(document, ...)
// sets the sticker it shows.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.h6_2;

public class d8_2 extends FrameLayout {
    public final h6_2 resourcesProvider;
    public TLRPC.Document document;

    public d8_2(Context context, h6_2 resourcesProvider, boolean flag) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public void d(TLRPC.Document document, Object parent, Object set, Object emoji, boolean showEmoji, boolean animated) {
        this.document = document;
        invalidate();
    }
}
