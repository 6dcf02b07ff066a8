/*
 * Represents an iterable run of chars from first to last with a fixed step of 1. last is
 * normalised through RangeUtils.lastElement, and iteration is handed to ProgressionIterator.
 */
package ranges;

import java.util.Iterator;

import app.core.RangeUtils;

public abstract class CharProgression implements Iterable {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char first, char last) {
        this.first = first;
        this.last = (char)RangeUtils.lastElement((int)first, (int)last, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new ProgressionIterator(this.first, this.last, this.step);
    }
}
