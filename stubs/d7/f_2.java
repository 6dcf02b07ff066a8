// Stand-in for Play services' identity credential callback binder (outside code, short name d7.f_2):
// the binder the service answers through; it holds the task it completes.
package d7;

import com.google.android.gms.tasks.TaskCompletionSource;

public class f_2 extends android.os.Binder {
    public final int kind;
    public final TaskCompletionSource source;

    public f_2(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }
}
