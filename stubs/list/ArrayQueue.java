// Stand-in for the Kotlin runtime's ArrayDeque (outside code, renamed list.ArrayQueue): hands on to
// java.util.ArrayDeque.
package list;

import java.util.ArrayDeque;

public class ArrayQueue extends ArrayDeque<Object> {
}
