// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.StripItemView): a
// cancellable continuation: its context, a resume step and cancel handlers.
package coroutines;

import coroutines2.CoroutineContext;
import java.util.ArrayList;

public class StripItemView {
    public final CoroutineContext context;
    public final Runnable onResume;
    public final ArrayList<Object> cancelHandlers = new ArrayList<>();

    public StripItemView(CoroutineContext context, Runnable onResume) {
        this.context = context;
        this.onResume = onResume;
    }

    /** Resumes the continuation; {@code dispatcher} is the one that ran it. */
    public void resumeOn(Object dispatcher) {
        if (onResume != null) {
            onResume.run();
        }
    }

    public void onCancel(Object handler) {
        cancelHandlers.add(handler);
    }
}
