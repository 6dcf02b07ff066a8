// Stand-in for commonmark's emphasis nodes (outside code, renamed node.EmphasisNode): kind 0 is
// emphasis, kind 3 strong emphasis.
package node;

public class EmphasisNode extends Node {
    public final int kind;

    public EmphasisNode(int kind) {
        this.kind = kind;
    }
}
