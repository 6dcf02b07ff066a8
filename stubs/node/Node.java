// Stand-in for commonmark's document node (outside code, renamed node.Node): a tree node linked to
// its parent and siblings.
package node;

public abstract class Node {
    public Node parent;
    public Node firstChild;
    public Node lastChild;
    public Node previous;
    public Node next;

    /** Unlinks the child from where it is and adds it as the last child. */
    public void appendChild(Node child) {
        child.unlink();
        child.parent = this;
        if (lastChild != null) {
            lastChild.next = child;
            child.previous = lastChild;
            lastChild = child;
        } else {
            firstChild = child;
            lastChild = child;
        }
    }

    public void unlink() {
        if (previous != null) {
            previous.next = next;
        } else if (parent != null) {
            parent.firstChild = next;
        }
        if (next != null) {
            next.previous = previous;
        } else if (parent != null) {
            parent.lastChild = previous;
        }
        parent = null;
        next = null;
        previous = null;
    }

    /** Called once the node's children are in place. */
    public void finish() {
    }
}
