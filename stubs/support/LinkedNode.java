// Stand-in for the kotlinx.coroutines lock-free list node (outside code, renamed support.LinkedNode):
// a doubly linked node; a list head links to itself.
package support;

public class LinkedNode {
    public LinkedNode next = this;
    public LinkedNode prev = this;

    /** True for helper nodes that are not list entries. */
    public boolean isInternal() {
        return false;
    }
}
