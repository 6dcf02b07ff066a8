package collections.nodes;

import markup.ActionDialog;

import elements.FeedEvent;
import elements.PopupHost;

import rules.LinkRule;

import app.callbacks3.DefaultHelper;

public final class SpanLinker implements LinkRule {
    @Override
    public final int canJoin(ActionDialog eventA, ActionDialog eventB) {
        // Returns 2 only when both events have level 2 or more, and 0 otherwise.
        if (eventA.level >= 2 && eventB.level >= 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public final char getEndChar() {
        return '~';
    }

    @Override
    public final char getStartChar() {
        return '~';
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final void relink(FeedEvent linkStart, FeedEvent linkEnd, int difference) {
        PopupHost strike = new DefaultHelper();
        PopupHost c = (PopupHost) linkStart.next;
        for (;;) {
            // Stops at linkEnd or at the end of the list. If linkEnd is never met, every node
            // after linkStart is gathered.
            if (c == null || c == linkEnd) {
                break;
            } else {
                // The successor is saved before append so the walk continues from it even if
                // append relinks c.
                PopupHost nodeB = (PopupHost) c.next;
                strike.append(c);
                c = nodeB;
            }
        }
        strike.finish();
        // Read again after the loop. The wrapper is spliced directly after linkStart.
        PopupHost EventRelinker = (PopupHost) linkStart.next;
        strike.next = EventRelinker;
        if (EventRelinker != null) {
            EventRelinker.prev = strike;
        }
        strike.prev = linkStart;
        linkStart.next = strike;
        strike.owner = ((PopupHost) linkStart.owner);
        // When nothing follows the wrapper, it becomes the owner's tail.
        if (((PopupHost) strike.next) == null) {
            ((PopupHost) strike.owner).tail = strike;
        }
    }
}
