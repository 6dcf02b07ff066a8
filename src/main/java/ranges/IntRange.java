package ranges;

/**
 * Adds value equality to an int progression based only on first and last. The step is ignored, and
 * all empty ranges are equal.
 */
public final class IntRange extends IntProgression {
    /**
     * 1..0 is empty because first is greater than last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // Two empty ranges are equal regardless of their bounds. Otherwise both bounds must match.
        if (!isEmpty() || !((IntRange)other).isEmpty()) {
            IntRange otherRange = (IntRange)other;
            int otherFirst = otherRange.first;
            if (first != otherFirst || last != otherRange.last) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return (first * 31) + last;
    }

    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
