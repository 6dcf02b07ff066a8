// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.StoryFragment): the event loop base whose closed flag delayed tasks check.
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class StoryFragment {
    public static final AtomicIntegerFieldUpdater<StoryFragment> COMPLETED = AtomicIntegerFieldUpdater.newUpdater(StoryFragment.class, "_isCompleted");
}
