// Stand-in for a collections library internal (outside code, renamed app.core.CompactMap in the commit): a map kept in parallel key and value arrays until it grows into a delegate map.
package app.core;

public class CompactMap {
    public static final Object ABSENT = new Object();
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    private java.util.Map delegate;

    public int size() {
        return delegate != null ? delegate.size() : keys.length;
    }

    public java.util.Map delegate() {
        return delegate;
    }

    public int indexOf(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (java.util.Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int i = indexOf(key);
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        keys = java.util.Arrays.copyOf(keys, keys.length + 1);
        values = java.util.Arrays.copyOf(values, values.length + 1);
        keys[keys.length - 1] = key;
        values[values.length - 1] = value;
        return null;
    }
}
