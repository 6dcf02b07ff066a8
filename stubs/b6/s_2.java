// Stand-in for the Cast library's result callback binder (outside code, short name b6.s_2): completes its task.
package b6;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class s_2 extends Binder {
    public final int kind;
    public final TaskCompletionSource task;

    public s_2(int kind, TaskCompletionSource task) {
        this.kind = kind;
        this.task = task;
    }
}
