/*
 * Sends long presses on a message bubble to that bubble's menu; both kinds the bubble registers, 0
 * and 1, take the same path.
 */
package app.ai4;

import android.view.View;

public final class LongPressListener implements View.OnLongClickListener {
    public final int kind;
    public final MessageBubble owner;

    public LongPressListener(MessageBubble messageBubble, int i) {
        this.kind = i;
        this.owner = messageBubble;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
            default:
                MessageBubble messageBubble = this.owner;
                messageBubble.showMenu();
                // Returning true marks the long press as handled.
                return true;
        }
    }
}
