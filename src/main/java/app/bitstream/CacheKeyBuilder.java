package app.bitstream;

import android.os.Bundle;

import java.util.List;

/**
 * String joining helpers used to build cache keys, paths, labels and messages, plus a few small
 * list and bundle helpers.
 */
public final class CacheKeyBuilder {
    private CacheKeyBuilder() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatAll(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String build(String a, String b, String c) {
        return a + b + c;
    }

    /** Prefix followed by the number, e.g. ("Account ", 42) gives "Account 42". */
    public static String build(long value, String prefix) {
        return prefix + value;
    }

    /** Prefix followed by the number. */
    public static String concatLong(long value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** Builder holding first, the number, then second; callers append the rest. */
    public static StringBuilder buildLimitMessage(long value, String first, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }

    /** Appends the number and the suffix to the builder and returns the text. */
    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the id and the suffix to the key prefix in the builder and returns the key. */
    public static String appendKey(long id, String suffix, StringBuilder builder) {
        return builder.append(id).append(suffix).toString();
    }

    public static String appendAndFinish(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Removes count items from the end of the list. */
    public static void dropLast(List list, int count) {
        for (int i = 0; i < count && !list.isEmpty(); i++) {
            list.remove(list.size() - 1);
        }
    }

    /** Removes count items from the end of the list. */
    public static void trimEnd(List list, int count) {
        dropLast(list, count);
    }

    /** A bundle holding the value under the key. */
    public static Bundle bundleOf(long value, String key) {
        Bundle bundle = new Bundle();
        bundle.putLong(key, value);
        return bundle;
    }
}
