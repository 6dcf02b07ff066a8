// Stand-in for the kotlinx.coroutines thread-safe heap (outside code, renamed support.TaskHeap): the
// delayed tasks kept ordered by time; items[0] is the earliest.
package support;

import coroutines.DelayedTask;
import java.util.Arrays;

/**
 * Keeps the items fully sorted by shifting on each add and remove, where the kotlinx.coroutines
 * heap keeps only binary-heap order.
 */
public class TaskHeap {
    public DelayedTask[] items;
    public int size;

    public synchronized void add(DelayedTask task) {
        if (items == null) {
            items = new DelayedTask[4];
        } else if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        int i = size;
        while (i > 0 && items[i - 1].compareTo(task) > 0) {
            items[i] = items[i - 1];
            items[i].index = i;
            i--;
        }
        items[i] = task;
        task.index = i;
        size++;
    }

    public synchronized boolean remove(DelayedTask task) {
        for (int i = 0; i < size; i++) {
            if (items[i] == task) {
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                size--;
                items[size] = null;
                for (int j = i; j < size; j++) {
                    items[j].index = j;
                }
                task.index = -1;
                return true;
            }
        }
        return false;
    }
}
