/*
 * Holds localized strings keyed by String.hashCode and rewrites the brand word in them.
 * loadStrings reads a count-prefixed list of int key and string pairs from an asset, either into a
 * new SparseArray or into an existing one. The HashedStringMap constructor takes that map's array
 * and runs both patterns over every value. getLocalizedString looks a key up by its hash and, when
 * that fails, maps a resource id to a string hash through a table that is loaded once from an
 * asset into the static resourceIds.
 */
package app.locale;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import org.telegram.tgnet.SerializedData;

/**
 * The substituted strings.
 * This class is initialized by {@link HashedStringMap}.
 *
 * @see HashedStringMap
 */
public final class StringResourceTable {

	public static final StringResourceTable in = new StringResourceTable();

	/**
	 * Matches Telegram only as a standalone word. It must not follow a word character, dot, slash,
	 * @, # or hyphen, must not be part of a .org, .me or .com name, and must not come before
	 * Premium, Stars or the other listed words. So "Open Telegram" changes, while "Telegram.org"
	 * and "Telegram Premium" stay as they are.
	 */
	public static final Pattern p1 = Pattern.compile("(?<![\\w./@#-])Telegram(?!\\w)(?![\\w.-]*\\.(?:org|me|com)\\b)(?!\\s+(?:Premium|Stars|Passport|Business|Gateway|Desktop|Web|Support|FZ)\\b)");
	/**
	 * Applies the same rule to the upper-case form; it needs its own pattern because neither
	 * pattern ignores case.
	 */
	public static final Pattern p2 = Pattern.compile("(?<![\\w./@#-])TELEGRAM(?!\\w)(?![\\w.-]*\\.(?:org|me|com)\\b)(?!\\s+(?:Premium|Stars|Passport|Business|Gateway|Desktop|Web|Support|FZ)\\b)");

	/**
	 * Populates the string resources.
	 *
	 * @param context the context to get the assets from
	 * @param name the asset name
	 * @param in the original string map
	 * @return the populated string map
	 * @throws IOException if loading the strings fails
	 */
	public static SparseArray<String> loadStrings (final Context context, final String name, SparseArray<String> in) throws IOException {
		try (InputStream inputStream = new BufferedInputStream(context.getAssets().open(name))) {
			final SerializedData src = new SerializedData(inputStream);
			final int len = src.readInt32(true);
			// A null array gets a new one sized to the count and filled with append. An existing
			// array is merged with put, so a repeated key overwrites the earlier string.
			if (in == null) {
				in = new SparseArray<>(len);
				for (int i = 0; i < len; i++)
					in.append(src.readInt32(true), src.readString(true));
			}
			else {
				for (int i = 0; i < len; i++)
					in.put(src.readInt32(true), src.readString(true));
			}
			return in;
		}
	}

	public static SparseIntArray resourceIds;
	public final SparseArray<String> strings;

	public StringResourceTable() {
		strings = new SparseArray<>();
	}

	public StringResourceTable(final HashedStringMap in) {
		// The table shares the map's array instead of copying it, so the rewrite below also
		// changes HashedStringMap.hashTable.
		strings = in.hashTable != null ? in.hashTable : new SparseArray<>();

		for (int i = 0, l = strings.size(); i < l; i++) {
			final String value = strings.valueAt(i);

			String replaced = null;
			if (value == null)
				continue;
			else if (value.contains("Telegram"))
				replaced = p1.matcher(value)    .replaceAll("Luckgram");
			else
				replaced = value;

			if (replaced.contains("TELEGRAM"))
				replaced = p2.matcher(replaced) .replaceAll("LUCKGRAM");

			// Putting back the original reference when nothing changed lets the identity test
			// below skip writing unchanged values.
			if (replaced.equals(value))
				replaced  = value;

			if (replaced != value)
				strings.setValueAt(i, replaced);
		}
	}

	public final String getString(final String key) {
		return key != null ? strings.get(key.hashCode()) : null;
	}

	public final String getLocalizedString(final Context context, final String key, final int id) {
		final String string = key != null ? getString(key) : null;
		if (string == null && id != 0) {
			if (context != null && id != 0) {
				// The id table is read only once and kept in the static field for all instances; a
				// read failure surfaces as a RuntimeException.
				if (resourceIds == null) {
					try (InputStream inputStream = new BufferedInputStream(context.getResources().getAssets().open("string_resource_ids.bin"))) {
						final SerializedData src = new SerializedData(inputStream);
						final int len = src.readInt32(true);

						final SparseIntArray out = new SparseIntArray(len);
						for (int i = 0; i < len; i++)
							out.append(src.readInt32(true), src.readInt32(true));

						resourceIds = out;
					}
					catch (final IOException e) {
						throw new RuntimeException(e);
					}
				}

				// Maps a resource id to a string hash; 0 means there is no entry, and then null is
				// returned.
				final int stringId = resourceIds.get(id);
				if (stringId != 0)
					return strings.get(stringId);
			}

			return null;
		}

		return string;
	}
}
