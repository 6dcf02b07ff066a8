/*
 * Task heap that also remembers lastTime, the floor for new task times.
 */
package coroutines;

import support.TaskHeap;

public final class DelayedHeap extends TaskHeap {
    public long lastTime;
}
