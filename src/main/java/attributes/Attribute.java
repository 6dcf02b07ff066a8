/*
 * A key/value entry tied to an owning Attributes. The getters read the entry's own fields, while
 * setValue also writes into the owner's vals at the key's slot. equals and hashCode use only key
 * and value, so entries from different owners with equal contents are equal.
 */
package attributes;

import java.util.Map;

public final class Attribute implements Map.Entry, Cloneable {
    public String key;
    public String value;
    public Attributes owner;

    /**
     * super.clone is shallow, so a clone shares the same owner, and setValue on the clone writes
     * into that owner.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Attribute.class != obj.getClass()) {
            return false;
        }
        Attribute other = (Attribute) obj;
        if (this.key != null ? !this.key.equals(other.key) : other.key != null) {
            return false;
        }
        return this.value != null ? this.value.equals(other.value) : other.value == null;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        int valueHash = 0;
        int hashCode = (this.key != null ? this.key.hashCode() : 0) * 31;
        if (this.value != null) {
            valueHash = this.value.hashCode();
        }
        return hashCode + valueHash;
    }

    // Writes the new value through to the owner and returns the previous one ("" if none).
    public final Object setValue(Object value) {
        String newValue = (String) value;
        Attributes attributes = this.owner;
        String key = this.key;
        // indexOf throws IllegalArgumentException when key is null.
        int index = attributes.indexOf(key);
        String previous = "";
        // If the owner lacks the key, only this entry's value changes and "" is returned.
        if (index != -1) {
            String stored = attributes.vals[index];
            if (stored != null) {
                previous = stored;
            }
        }
        int newIndex = attributes.indexOf(key);
        if (newIndex != -1) {
            attributes.vals[newIndex] = newValue;
        }
        this.value = newValue;
        return previous;
    }
}
