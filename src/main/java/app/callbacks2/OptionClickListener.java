package app.callbacks2;

import android.view.View;

import org.telegram.messenger.CacheByChatsController;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ir;

import app.cache.dialog.KeepMediaUtils;

/**
 * Row click of the per-chat keep-media dialog (kind 3). The row's tag is its index: 0 removes the
 * chat's exception so the chat follows its type's default, row i + 1 keeps media for
 * KeepMediaUtils.keepMediaValues[i]. The dialog closes and the listener is told.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final AlertDialog.Builder builder;
    public final CacheByChatsController controller;
    public final long dialogId;
    public final ir listener;
    public final int kind;

    public OptionClickListener(AlertDialog.Builder builder, CacheByChatsController controller, long dialogId, ir listener, int kind) {
        this.builder = builder;
        this.controller = controller;
        this.dialogId = dialogId;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 3) {
            return;
        }
        int row = (Integer) view.getTag();
        controller.setDialogKeepMediaException(dialogId, row == 0 ? -1 : KeepMediaUtils.keepMediaValues[row - 1]);
        builder.a.dismiss();
        if (listener != null) {
            listener.run();
        }
    }
}
