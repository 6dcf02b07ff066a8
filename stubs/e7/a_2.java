// Stand-in for a Play services result callback binder (outside code, short name e7.a_2): completes its task.
package e7;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class a_2 extends Binder {
    public final TaskCompletionSource task;

    public a_2(TaskCompletionSource task) {
        this.task = task;
    }
}
