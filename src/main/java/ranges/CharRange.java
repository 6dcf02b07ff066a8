package ranges;

/**
 * Adds value equality to a char range, in which all empty ranges (first after last) count as equal
 * and hash to -1.
 */
public final class CharRange extends CharProgression {
    static {
        new CharRange((char)1, (char)0);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CharRange)) {
            return false;
        }
        char first = this.first;
        char last = this.last;
        // When both ranges are empty they are equal whatever their bounds, so 'b'..'a' equals
        // 'z'..'y'. Otherwise the bounds must match.
        if (!((first < last) || (first == last))) {
            CharRange otherRange = (CharRange)other;
            char otherFirst = otherRange.first;
            char otherLast = otherRange.last;
            if (!((otherFirst < otherLast) || (otherFirst == otherLast))) {
                return true;
            }
        }
        CharRange otherRange = (CharRange)other;
        return first == otherRange.first && last == otherRange.last;
    }

    @Override
    public final int hashCode() {
        char first = this.first;
        char last = this.last;
        if ((first < last) || (first == last)) {
            // For example, 'a'..'c' hashes to 97 * 31 + 99 = 3106.
            return (first * 31) + last;
        }
        return -1;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }
}
