// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.JobKey): the context key of the job element.
package coroutines;

import coroutines2.ChatMessage2;

public final class JobKey implements ChatMessage2 {
    public static final JobKey INSTANCE = new JobKey();

    private JobKey() {
    }
}
