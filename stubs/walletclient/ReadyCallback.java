// Stand-in for the Google Pay isReadyToPay callback binder (outside code, renamed in the commit): completes its task.
package walletclient;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReadyCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource<Boolean> task;

    public ReadyCallback(int kind, TaskCompletionSource<Boolean> task) {
        this.kind = kind;
        this.task = task;
    }
}
