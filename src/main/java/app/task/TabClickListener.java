package app.task;

import android.view.View;

import org.telegram.messenger.Utilities;

/**
 * Merged click listener for tabs; {@code kind} picks the role.
 * 1: the agents screen's Mine/Market tabs: runs the tab's select action, then tells the listener
 * the tab index.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object listener;

    public TabClickListener(Object target, int index, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                ((Runnable[]) target)[index].run();
                ((Utilities.Callback<Object>) listener).run(index);
                return;
        }
    }
}
