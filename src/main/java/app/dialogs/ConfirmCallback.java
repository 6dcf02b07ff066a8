package app.dialogs;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

import app.dispatch2.DeleteRequest;
import app.square.ComposePostFragment;

/**
 * Dialog buttons selected by kind. Kind 9: "Keep first N s" for a Square video over the length
 * limit; the video is converted, cut to the limit.
 */
public final class ConfirmCallback implements d2_2 {
    public final Object target;
    public final Object item;
    public final long value;
    public final int kind;

    public ConfirmCallback(Object target, Object item, long value, int kind) {
        this.target = target;
        this.item = item;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        DeleteRequest holder = (DeleteRequest) item;
        // Marked first, so the dismiss that follows does not cancel the video.
        holder.flag = true;
        ((ComposePostFragment) target).compressAndAddVideo(holder, (int) value);
    }
}
