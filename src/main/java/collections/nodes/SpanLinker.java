/*
 * Delimiter processor for runs of '~'. It wraps the nodes between a matched opener and closer in a
 * new DefaultHelper node. getDelimiterUse tells the parser how many characters to consume from
 * each run, never fewer than the minimum of 2. process then moves the enclosed siblings under the
 * wrapper and links the wrapper in right after the opener.
 */
package collections.nodes;

import parser.DelimiterRun;

import node.DelimiterNode;
import node.Node;

import delimiter.DelimiterProcessor;

import app.callbacks3.DefaultHelper;

public final class SpanLinker implements DelimiterProcessor {
    @Override
    public final int getDelimiterUse(DelimiterRun eventA, DelimiterRun eventB) {
        // Returns 2 only when both events have length 2 or more, and 0 otherwise.
        if (eventA.length >= 2 && eventB.length >= 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public final char getClosingCharacter() {
        return '~';
    }

    @Override
    public final char getOpeningCharacter() {
        return '~';
    }

    @Override
    public final int getMinimumUse() {
        return 2;
    }

    @Override
    public final void process(DelimiterNode linkStart, DelimiterNode linkEnd, int difference) {
        // The next sibling is saved before appendChild, because moving c under the wrapper can
        // change its links.
        Node strike = new DefaultHelper();
        Node c = (Node) linkStart.next;
        for (;;) {
            // The loop stops at the closer, or at the end of the sibling chain if the closer is
            // never reached.
            if (c == null || c == linkEnd) {
                break;
            } else {
                Node nodeB = (Node) c.next;
                strike.appendChild(c);
                c = nodeB;
            }
        }
        // finish runs once, after every enclosed node has been appended.
        strike.finish();
        Node EventRelinker = (Node) linkStart.next;
        // The wrapper's next is whatever now follows the opener. The back link, the opener's
        // forward link and the parent are updated so the chain stays consistent both ways.
        strike.next = EventRelinker;
        if (EventRelinker != null) {
            EventRelinker.previous = strike;
        }
        strike.previous = linkStart;
        linkStart.next = strike;
        strike.parent = ((Node) linkStart.parent);
        // When nothing follows the wrapper, it becomes the parent's last child.
        if (((Node) strike.next) == null) {
            ((Node) strike.parent).lastChild = strike;
        }
    }
}
