// Stand-in for Google Play services' location callback binder (short name n6.f_2) completing a task.
package n6;

import com.google.android.gms.tasks.TaskCompletionSource;

public class f_2 {
    public final int kind;
    public final TaskCompletionSource<?> source;

    public f_2(int kind, TaskCompletionSource<?> source) {
        this.kind = kind;
        this.source = source;
    }
}
