package attributes;

import java.util.Map;

/**
 * Map entry view of one key/value pair held by an Attributes owner. Equality and hash use only key
 * and value, never owner.
 */
public final class Attribute implements Map.Entry, Cloneable {
    public String key;
    public String value;
    public Attributes owner;

    public final Object clone() {
        try {
            return (Attribute) super.clone();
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
        Attribute attribute = (Attribute) obj;
        String str = this.key;
        String str2 = attribute.key;
        if (str != null ? !str.equals(str2) : str2 != null) {
            return false;
        }
        String str3 = this.value;
        String str4 = attribute.value;
        return str3 != null ? str3.equals(str4) : str4 == null;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        String str = this.key;
        int i = 0;
        // Hash is 31 * keyHash + valueHash, with a null part counting as 0. For example, key hash
        // 2 and value hash 5 give 67.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    // Writes the new value through to the owner and returns the previous one ("" if none).
    public final Object setValue(Object obj) {
        String str = (String) obj;
        Attributes attributes = this.owner;
        String str2 = this.key;
        // The previous value is read from the owner's vals, not from this.value. If the key is
        // absent from the owner, only this.value changes and "" is returned. A null key makes
        // indexOf throw IllegalArgumentException.
        int indexOf = attributes.indexOf(str2);
        String str3 = "";
        if (indexOf != -1) {
            String str4 = attributes.vals[indexOf];
            if (str4 != null) {
                str3 = str4;
            }
        }
        int indexOf2 = attributes.indexOf(str2);
        if (indexOf2 != -1) {
            attributes.vals[indexOf2] = str;
        }
        this.value = str;
        return str3;
    }
}
