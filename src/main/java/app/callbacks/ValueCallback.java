package app.callbacks;

import android.widget.Checkable;

import org.telegram.messenger.Utilities;

/**
 * Merged answer callback; {@code kind} picks the role.
 * 25: the answer of the sensitive-content switch (target the page, cell its check cell); the cell
 * shows the answer.
 * 26: the sensitive-content confirmation; its answer is handed on to the callback in cell.
 * Other kinds (built as ValueCallback(target, kind), run as a Runnable) have no role in the fork.
 */
public final class ValueCallback implements Utilities.Callback, Runnable {
    public final int kind;
    public final Object target;
    public final Object cell;

    public ValueCallback(int kind, Object target, Object cell) {
        this.kind = kind;
        this.target = target;
        this.cell = cell;
    }

    public ValueCallback(Object target, int kind) {
        this(kind, target, null);
    }

    @Override
    public void run(Object value) {
        switch (kind) {
            case 25:
                if (cell instanceof Checkable) {
                    ((Checkable) cell).setChecked(Boolean.TRUE.equals(value));
                }
                break;
            case 26:
                ((Utilities.Callback) cell).run(value);
                break;
        }
    }

    @Override
    public void run() {
    }
}
