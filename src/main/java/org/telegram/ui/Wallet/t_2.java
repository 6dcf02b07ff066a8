package org.telegram.ui.Wallet;

import android.graphics.Bitmap;

import app.square.BitmapData;
import app.square.ComposePostFragment;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 9: removes the photo at index from a Square post being composed (its thumbnail is freed).
 */
public final class t_2 implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public t_2(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                ComposePostFragment fragment = (ComposePostFragment) target;
                // Ignored while photos are being prepared or the post is being sent.
                if (fragment.uploading || fragment.posting || index >= fragment.selectedMedia.size()) {
                    return;
                }
                BitmapData removed = fragment.selectedMedia.remove(index);
                Bitmap bitmap = removed.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                fragment.refreshFooter();
                return;
            }
        }
    }
}
