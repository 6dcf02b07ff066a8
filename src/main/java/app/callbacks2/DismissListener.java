package app.callbacks2;

import android.content.DialogInterface;

import java.io.File;

import app.dispatch2.DeleteRequest;
import app.square.ComposePostFragment;

/**
 * Dialog dismiss listeners selected by kind. Kind 16: the "video too long" question of a Square
 * post was closed without an answer; the copied video is dropped as if cancelled.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public DismissListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DeleteRequest holder = (DeleteRequest) item;
        if (holder.flag) {
            return;
        }
        holder.flag = true;
        ((File) holder.target).delete();
        ComposePostFragment fragment = (ComposePostFragment) target;
        fragment.uploading = false;
        fragment.processingVideo = false;
        fragment.refreshFooter();
    }
}
