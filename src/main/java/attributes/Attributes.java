/*
 * Stores attributes as parallel key and value arrays, of which the first size slots are in use.
 * indexOf scans those slots in order and returns the first match. Iteration goes through
 * AttributesIterator, and Attribute.setValue writes values back through indexOf.
 */
package attributes;

import java.util.Arrays;
import java.util.Iterator;

import iteration.AttributesIterator;

public final class Attributes implements Iterable, Cloneable {
    public static final String[] EMPTY = new String[0];
    public int size;
    public String[] keys;
    public String[] vals;

    /**
     * New instances share the EMPTY array until something replaces keys and vals.
     */
    public Attributes() {
        this.size = 0;
        this.keys = EMPTY;
        this.vals = EMPTY;
    }

    public final Object clone() {
        try {
            // super.clone copies only the array references, so without fresh arrays the clone and
            // the source would share storage, and a write to one would show in the other.
            Attributes attributes = (Attributes) super.clone();
            attributes.size = this.size;
            // The copies keep the source's length (at least size slots), because equals and hashCode
            // compare whole arrays. Slots the source lacks stay null.
            String[] keys = new String[Math.max(this.keys.length, this.size)];
            System.arraycopy(this.keys, 0, keys, 0, this.keys.length);
            attributes.keys = keys;
            String[] vals = new String[Math.max(this.vals.length, this.size)];
            System.arraycopy(this.vals, 0, vals, 0, this.vals.length);
            attributes.vals = vals;
            return attributes;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Attributes attributes = (Attributes) obj;
        if (this.size != attributes.size) {
            return false;
        }
        // Whole arrays are compared, including slots past size, so equal content with a different
        // capacity or leftover values counts as unequal.
        if (!Arrays.equals(this.keys, attributes.keys)) {
            return false;
        }
        return Arrays.equals(this.vals, attributes.vals);
    }

    public final int indexOf(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    public final int hashCode() {
        // Combines the same three parts that equals compares, so equal instances hash equally.
        return (Arrays.hashCode(this.keys) + (this.size * 31)) * 31 + Arrays.hashCode(this.vals);
    }

    public final Iterator iterator() {
        return new AttributesIterator(this);
    }
}
