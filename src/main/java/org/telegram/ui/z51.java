package org.telegram.ui;

import org.telegram.ui.ActionBar.k_2;

import app.ai4.HistoryFragment;

/**
 * Merged action-bar menu listener filed under a client name; {@code kind} picks the screen.
 * 12: the AI chat history (back closes it).
 */
public final class z51 extends k_2 {
    public final int kind;
    public final Object target;

    public z51(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(int id) {
        switch (kind) {
            case 12:
                if (id == -1) {
                    ((HistoryFragment) target).finishFragment();
                }
                return;
        }
    }
}
