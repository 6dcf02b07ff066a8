package app.article;

import app.backup.BackupCounters;

import org.telegram.messenger.Utilities;

/**
 * Result callback; kind picks the job. Kind 4: one account of a restore finished importing
 * (true: signed in). Counts it in the shared counters (firstValue restored, thirdValue failed,
 * fifthValue the first restored slot) and, when it was the last pending one, runs the finish
 * callback with the counters.
 */
public final class ImportCallback implements Utilities.Callback<Boolean> {
    public final BackupCounters counters;
    public final int slot;
    public final int[] pending;
    public final Utilities.Callback<BackupCounters> onFinish;
    public final int kind;

    public ImportCallback(BackupCounters counters, int slot, int[] pending, Utilities.Callback<BackupCounters> onFinish, int kind) {
        this.counters = counters;
        this.slot = slot;
        this.pending = pending;
        this.onFinish = onFinish;
        this.kind = kind;
    }

    @Override
    public void run(Boolean ok) {
        switch (kind) {
            case 4:
            default:
                if (ok != null && ok) {
                    counters.firstValue++;
                    if (counters.fifthValue < 0) {
                        counters.fifthValue = slot;
                    }
                } else {
                    counters.thirdValue++;
                }
                pending[0]--;
                if (pending[0] == 0) {
                    onFinish.run(counters);
                }
                return;
        }
    }
}
