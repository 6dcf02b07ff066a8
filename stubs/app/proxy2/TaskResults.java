// Stand-in for a Google Play services task helper (outside code, renamed into app.proxy2): completes a task from a status.
package app.proxy2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResults {
    public static <T> void complete(Status status, T result, TaskCompletionSource<T> source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new Exception("status " + status.code));
        }
    }
}
