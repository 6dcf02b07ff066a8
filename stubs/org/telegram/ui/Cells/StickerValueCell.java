// Stand-in for the messenger client's settings cell showing a sticker value.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import org.telegram.tgnet.TLRPC;

public class StickerValueCell extends FrameLayout {
    public TLRPC.Document sticker;

    public StickerValueCell(Context context) {
        super(context);
    }

    public void setValueSticker(TLRPC.Document sticker) {
        this.sticker = sticker;
    }
}
