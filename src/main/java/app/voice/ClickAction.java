package app.voice;

import android.view.View;

/**
 * Click listener whose action is chosen by kind. Kind 0: runs the target Runnable (the
 * hold-to-talk bar's "tap to cancel" while converting to text). Kind 23: the AI reply panel's
 * Retry, kind 25: the agent detail's "Start chat" (both targets are Runnables). Kind 3: a sheet's
 * Cancel button closes the sheet (the community invite sheet).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 23:
            case 25:
                ((Runnable) target).run();
                break;
            case 3:
                ((android.app.Dialog) target).dismiss();
                break;
            default:
                break;
        }
    }
}
