/*
 * Implements emphasis matching for runs of a single delimiter character, either an asterisk or an
 * underscore. The parser first asks getDelimiterUse how many characters an opener and closer pair
 * should consume, then calls process with that count. process moves the sibling nodes lying
 * between the two delimiters into a new emphasis node and splices that node back into the chain
 * directly after the opener.
 */
package emphasis;

import parser.DelimiterRun;

import node.DelimiterNode;
import node.EmphasisNode;
import node.Node;

import delimiter.DelimiterProcessor;

public final class EmphasisDelimiter implements DelimiterProcessor {
    public final char character;

    public EmphasisDelimiter(int kind) {
        // 1 selects underscores, anything else asterisks
        this(kind == 1 ? '_' : '*');
    }

    public EmphasisDelimiter(char character) {
        this.character = character;
    }

    @Override // delimiter.DelimiterProcessor
    public final char getOpeningCharacter() {
        return this.character;
    }

    @Override // delimiter.DelimiterProcessor
    public final char getClosingCharacter() {
        return this.character;
    }

    @Override // delimiter.DelimiterProcessor
    public final int getMinimumUse() {
        return 1;
    }

    @Override // delimiter.DelimiterProcessor
    public final int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        // Rejects a pair when either side could act both ways and the two original run lengths add
        // up to a multiple of three, unless the closer's own length is a multiple of three. For
        // example, opener 1 and closer 2 give 2 % 3 != 0 and a sum of 3, so the result is 0 and
        // the pair does not match.
        if ((opener.canClose || closer.canOpen) && closer.originalLength % 3 != 0 && (opener.originalLength + closer.originalLength) % 3 == 0) {
            return 0;
        }
        // Two characters are used only when both runs still have at least two left. For example,
        // opener 3 and closer 1 gives 1.
        return (opener.length < 2 || closer.length < 2) ? 1 : 2;
    }

    @Override // delimiter.DelimiterProcessor
    public final void process(DelimiterNode opener, DelimiterNode closer, int delimiterUse) {
        String.valueOf(this.character);
        Node emphasis = delimiterUse == 1 ? new EmphasisNode(0) : new EmphasisNode(3);
        // Move everything between opener and closer into the emphasis node
        Node next = (Node) opener.next;
        while (next != null) {
            // The successor is read before the node is appended, so the walk follows the original
            // sibling chain rather than the node's new position.
            Node node = (Node) next.next;
            if (next == closer) {
                break;
            }
            emphasis.appendChild(next);
            next = node;
        }
        emphasis.finish();
        // Link the emphasis node in right after the opener
        ((Node) emphasis).next = (Node) opener.next;
        Node node2 = (Node) emphasis.next;
        if (node2 != null) {
            node2.previous = emphasis;
        }
        emphasis.previous = opener;
        opener.next = emphasis;
        Node node3 = (Node) opener.parent;
        ((Node) emphasis).parent = node3;
        // When the emphasis node ends up with no successor, it becomes the parent's last child,
        // which keeps the parent's tail pointer consistent.
        if (((Node) emphasis).next == null) {
            node3.lastChild = (Node) emphasis;
        }
    }
}
