// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.cast;

import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The Cast client: runs a call against itself and hands back its task. */
public class ClientSettings extends playservices.common.ServiceClient {
    public Task execute(int mode, w_2 call) {
        TaskCompletionSource source = new TaskCompletionSource();
        call.call.accept(this, source);
        return source.getTask();
    }
}
