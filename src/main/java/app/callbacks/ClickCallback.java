package app.callbacks;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

import app.ai4.Conversation;
import app.ai4.HistoryFragment;

/**
 * Merged list tap listener; {@code kind} picks the role.
 * 10: the AI chat history: the tapped conversation goes to the chat screen, and the history
 * closes.
 */
public final class ClickCallback implements RecyclerListView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ClickCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 10: {
                HistoryFragment fragment = (HistoryFragment) target;
                if (position < 0 || position >= fragment.items.size()) {
                    return;
                }
                Conversation conversation = fragment.items.get(position);
                fragment.host.run(conversation);
                fragment.finishFragment();
                return;
            }
        }
    }
}
