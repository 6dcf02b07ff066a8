package org.telegram.ui;

import java.util.ArrayList;

import app.square.BitmapData;
import app.square.ComposePostFragment;
import app.square.SquareHelper;

/**
 * Merged UI-thread task filed under a client name; {@code kind} picks the role.
 * 19: the photos picked for a Square post were prepared (DispatchTask 10). They join the post up
 * to 9 in all; when some could not be read, the user is told.
 */
public final class VideoResultRunnable implements Runnable {
    public final Object target;
    public final Object result;
    public final boolean flag;
    public final int kind;

    public VideoResultRunnable(Object target, Object result, boolean flag, int kind) {
        this.target = target;
        this.result = result;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        ComposePostFragment fragment = (ComposePostFragment) target;
        ArrayList<BitmapData> prepared = (ArrayList<BitmapData>) result;
        fragment.uploading = false;
        for (BitmapData data : prepared) {
            if (fragment.selectedMedia.size() < 9) {
                fragment.selectedMedia.add(data);
            } else if (data.bitmap != null) {
                data.bitmap.recycle();
            }
        }
        if (flag) {
            SquareHelper.bulletinFor(fragment).t(fragment.localeHelper.chinese
                    ? "\u6709\u4e9b\u56fe\u7247\u65e0\u6cd5\u6dfb\u52a0"
                    : "Some photos couldn't be added", null).j();
        }
        fragment.refreshFooter();
    }
}
