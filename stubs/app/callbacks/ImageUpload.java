// Stand-in for the messenger client's sticker picker state.
package app.callbacks;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.StickerPreviewView;

public class ImageUpload {
    public boolean loading;
    public Runnable timeoutRunnable;
    public StickerPreviewView stickerView;
    public TLRPC.Document selectedSticker;
    public int refreshes;

    public void refresh(boolean animated) {
        refreshes++;
    }
}
