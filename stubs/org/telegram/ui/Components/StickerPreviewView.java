// Stand-in for the messenger client's sticker preview.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import org.telegram.tgnet.TLRPC;

public class StickerPreviewView extends View {
    public TLRPC.Document sticker;

    public StickerPreviewView(Context context) {
        super(context);
    }

    public void setSticker(TLRPC.Document sticker) {
        this.sticker = sticker;
    }
}
