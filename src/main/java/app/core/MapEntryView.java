package app.core;

import app.util.EqualityHelper;

import java.util.Map;

/**
 * index caches the key's position in map.keys and may go stale as the map changes. -1 means not
 * present.
 */
public final class MapEntryView extends BaseMapEntry {
    public final CompactMap map;
    public final Object key;
    public int index;

    public MapEntryView(CompactMap map, int i) {
        super(0, false);
        this.map = map;
        Object[] keys = map.keys;
        // This throws NullPointerException here if the keys array is null, before indexing.
        keys.getClass();
        this.key = keys[i];
        this.index = i;
    }

    public final void refreshIndex() {
        int i = this.index;
        boolean stale = false;
        // The cache is stale if the last lookup missed, if the map shrank past the index, or if
        // another key now sits there.
        if (i == -1 || i >= this.map.size()) {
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
            Object marker = CompactMap.ABSENT;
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
        // With a delegate map, reads and writes go straight to it, and the cached index is
        // ignored.
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        Object[] values = compactMap.values;
        values.getClass();
        return values[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegate();
        Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, obj);
        }
        refreshIndex();
        int i = this.index;
        // The key was removed, so setValue inserts it again and reports null as the previous
        // value.
        if (i == -1) {
            compactMap.put(key, obj);
            return null;
        }
        int i2 = i;
        Object[] objArr = compactMap.values;
        objArr.getClass();
        Object obj2 = objArr[i2];
        int i3 = this.index;
        Object[] objArr2 = compactMap.values;
        objArr2.getClass();
        // The previous value is returned, as Map.Entry.setValue requires.
        objArr2[i3] = obj;
        return obj2;
    }
}
