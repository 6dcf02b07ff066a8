package ranges;

import java.util.Iterator;

import app.core.RangeUtils;

/**
 * Represents an arithmetic progression of ints whose step is validated on construction. last is
 * normalised by RangeUtils.lastElement so that iteration can stop exactly on it.
 */
public abstract class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            // Rejecting Integer.MIN_VALUE keeps a negated step from overflowing.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = RangeUtils.lastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public final Iterator iterator() {
        return new ProgressionIterator(this.first, this.last, this.step);
    }
}
