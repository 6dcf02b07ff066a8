// Stand-in for the messenger client's LongSparseIntArray (outside code): long keys to int values,
// kept sorted by key.
package org.telegram.messenger.support;

import java.util.TreeMap;

public class LongSparseIntArray {
    private final TreeMap<Long, Integer> map = new TreeMap<>();

    public void put(long key, int value) {
        map.put(key, value);
    }

    /** The key's position in key order, or a negative number when it is absent. */
    public int indexOfKey(long key) {
        return map.containsKey(key) ? map.headMap(key).size() : -1;
    }

    public int size() {
        return map.size();
    }
}
