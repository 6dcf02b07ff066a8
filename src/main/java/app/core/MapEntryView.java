/*
 * Presents one key of a CompactMap as an entry view that remembers the key and the slot index
 * where that key was seen. Because entries in the map's arrays can move, reads and writes first
 * check that the cached index still holds the same key, and look the key up again with indexOf
 * when it does not. When the map reports a delegate map, both reads and writes go straight to that
 * map and the arrays are not touched.
 */
package app.core;

import app.util.EqualityHelper;

import java.util.Map;

public final class MapEntryView extends BaseMapEntry {
    public final CompactMap map;
    public final Object key;
    public int index;

    public MapEntryView(CompactMap map, int index) {
        super(0, false);
        this.map = map;
        Object[] keys = map.keys;
        // getClass() acts as a null check, so a null keys array throws NullPointerException here.
        keys.getClass();
        this.key = keys[index];
        this.index = index;
    }

    public final void refreshIndex() {
        int index = this.index;
        boolean stale = false;
        // An index of -1, or one at or past the current size, is treated as stale without reading
        // the array, which avoids looking at a slot beyond the live entries.
        if (index == -1 || index >= this.map.size()) {
            stale = true;
        } else {
            Object entryKey = this.key;
            Object[] keys = this.map.keys;
            keys.getClass();
            if (EqualityHelper.equal(entryKey, keys[this.index])) {
                // index ok
            } else {
                stale = true;
            }
        }
        if (stale) {
            // getValue and setValue treat a resulting -1 as meaning the key is absent.
            this.index = this.map.indexOf(this.key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int index = this.index;
        if (index == -1) {
            return null;
        }
        Object[] values = compactMap.values;
        values.getClass();
        return values[index];
    }

    @Override
    public final Object setValue(Object value) {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegate();
        Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        int index = this.index;
        if (index == -1) {
            // A key that is no longer present is inserted again through put, and null is reported
            // as the previous value.
            compactMap.put(key, value);
            return null;
        }
        Object[] values = compactMap.values;
        values.getClass();
        Object previous = values[index];
        values[index] = value;
        return previous;
    }
}
