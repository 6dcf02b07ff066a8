package app.voice;

import android.view.View;

/**
 * Click listener whose action is chosen by kind. Kind 0: runs the target Runnable (the
 * hold-to-talk bar's "tap to cancel" while converting to text).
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
                ((Runnable) target).run();
                break;
            default:
                break;
        }
    }
}
