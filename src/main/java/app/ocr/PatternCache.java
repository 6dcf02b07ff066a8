/*
 * A LinkedHashMap with a size cap chosen by maxSize that evicts its eldest entry after an insert;
 * with access order this makes it an LRU cache. getMatcher uses it to reuse one Matcher per
 * Pattern, resetting that Matcher for each new input.
 */
package app.ocr;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternCache extends LinkedHashMap {

    // selects the entry limit: 0 -> 8, 1 -> 4, otherwise 32
    public final int maxSize;


    /**
     * Argument order differs from LinkedHashMap, because loadFactor comes first. With accessOrder
     * true, get moves an entry to the end of the eviction order.
     */
    public PatternCache(float loadFactor, int initialCapacity, int maxSize, boolean accessOrder) {

        super(initialCapacity, loadFactor, accessOrder);
        this.maxSize = maxSize;

    }


    public static Matcher getMatcher(PatternCache cache, String input, Pattern pattern) {

        Matcher matcher = (Matcher) cache.get(pattern);

        if (matcher == null) {

            matcher = pattern.matcher(input);
            cache.put(pattern, matcher);

            return matcher;

        }

        // reset rebinds the shared Matcher, so a matcher handed out earlier for the same pattern
        // now works on the new input.
        return matcher.reset(input);

    }


    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {

        boolean shouldRemove;

        switch (this.maxSize) {

            case 0:
                shouldRemove = this.size() > 8;
                break;

            case 1:
                shouldRemove = this.size() > 4;
                break;

            default:
                shouldRemove = this.size() > 32;

        }

        return shouldRemove;

    }

}
