package app.locale;

import android.util.SparseArray;

import app.article.IntKeySelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keys are stored only by String.hashCode(), so two keys with equal hashes share one slot and the
 * later one wins.
 */
public final class HashedStringMap {

	/**
	 * The string hash table.
	 * Maps a String hashcode to a String value.
	 */
	public SparseArray hashTable;

	/**
	 * Populates the map with the strings in input.
	 *
	 * @param strings the original strings
	 */
	public final void populate(final HashMap strings) {
		if (hashTable == null) {
			hashTable = new SparseArray(strings.size());

			final List entryList = new ArrayList(strings.entrySet());
			// The first fill sorts entries and appends, since SparseArray.append is cheapest with
			// ascending keys; later calls merge with put, overwriting existing keys.
			Collections.sort(entryList, Comparator.comparingInt(new IntKeySelector(1)));

			for (final Object o : entryList) {
				final Map.Entry e = (Map.Entry) o;
				hashTable.append(((String) e.getKey()).hashCode(), (String) e.getValue());
			}
		}
		else {
			for (final Map.Entry e : (Set<Map.Entry>) strings.entrySet())
				hashTable.put(((String) e.getKey()).hashCode(), (String) e.getValue());
		}
	}
}
