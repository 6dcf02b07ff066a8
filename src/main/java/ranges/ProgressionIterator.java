package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a progression from first to last by step, yielding boxed chars or ints depending on which
 * constructor built it. Iteration ends when next equals last, so last has to lie on the
 * progression, as lastElement in the progression classes ensures.
 */
public final class ProgressionIterator implements Iterator {
    // 0 yields chars, 1 yields ints
    public final int kind;
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public ProgressionIterator(char first, char last, int step) {
        this.kind = 0;
        this.step = step;
        this.last = last;
        boolean hasMore;
        if (step > 0) {
            hasMore = (first < last) || (first == last);
        } else {
            // With a step of zero or less, the run counts as non-empty only when first is at or
            // above last.
            hasMore = first >= last;
        }
        this.hasNext = hasMore;
        // For an empty run, next is set to last while hasNext is false, so the first call to
        // next() throws.
        this.next = this.hasNext ? first : last;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
        case 0:
            return this.hasNext;
        default:
            return this.hasNext;
        }
    }

    @Override
    public final Object next() {
        int current;
        switch (this.kind) {
        case 0:
            current = this.next;
            // Reaching last clears hasNext instead of advancing past it. For example, first 1,
            // last 5 and step 2 yield 1, 3 and 5, and then the iterator stops.
            if (current == this.last) {
                if (!this.hasNext) {
                    throw new NoSuchElementException();
                }
                this.hasNext = false;
            } else {
                this.next = this.step + current;
            }
            return (char)current;
        default:
            return nextInt();
        }
    }

    /**
     * Advances the same way as next(), but returns the primitive int for either kind.
     */
    public int nextInt() {
        int current = this.next;
        if (current == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + current;
        }
        return current;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
        case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ProgressionIterator(int first, int last, int step) {
        this.kind = 1;
        this.step = step;
        this.last = last;
        boolean hasMore;
        if (step > 0) {
            hasMore = first <= last;
        } else {
            hasMore = first >= last;
        }
        this.hasNext = hasMore;
        this.next = this.hasNext ? first : last;
    }
}
