/*
 * Returns the index just past one user-perceived character that starts at a given position, so
 * callers can step through text one cluster at a time until the result equals the length.
 */
package app.util;

/**
 * Grapheme cluster boundary detection.
 */
public abstract class GraphemeUtils {

    /**
     * Finds the end of the grapheme cluster starting at {@code start}.
     */
    public static int findClusterEnd(int start, CharSequence text) {
        int length = text.length();
        // A start at or past the end returns the length, which gives iteration a stopping point.
        if (start >= length) {
            return length;
        }
        int codePoint = Character.codePointAt(text, start);
        // end starts after the first code point, which is two chars when it is a surrogate pair.
        int end = Character.charCount(codePoint) + start;
        if (codePoint == 13) {
            // CR LF stays together
            if (end < length && text.charAt(end) == '\n') {
                end++;
                return end;
            }
        } else if (codePoint != 10) {
            if (codePoint < 127462 || codePoint > 127487) {
                // absorb marks, variation selectors, skin tones, tags and joiner sequences
                while (end < length) {
                    int next = Character.codePointAt(text, end);
                    // Code points in these ranges, and 8204, are taken without checking their
                    // category.
                    if ((next < 65024 || next > 65039)
                            && (next < 127995 || next > 127999)
                            && (next < 917536 || next > 917631)
                            && (next < 917760 || next > 917999) && next != 8204) {
                        int type = Character.getType(next);
                        // Types 6, 7 and 8 are Character.NON_SPACING_MARK, ENCLOSING_MARK and
                        // COMBINING_SPACING_MARK; for example "e" followed by U+0301 returns 2
                        // from start 0.
                        if (type != 6 && type != 7 && type != 8) {
                            // Zero-width joiner 8205 pulls in the following code point too, unless
                            // that is a CR or LF, and absorbing then continues.
                            if (next == 8205) {
                                end = Character.charCount(next) + end;
                                if (end < length) {
                                    int joined = Character.codePointAt(text, end);
                                    if (joined != 13 && joined != 10) {
                                        end = Character.charCount(joined) + end;
                                    }
                                }
                                continue;
                            }
                            // Any other code point starts a new cluster, so the current one ends
                            // before it.
                            return end;
                        }
                    }
                    end = Character.charCount(next) + end;
                }
                return end;
            }
            // two regional indicators form one flag
            if (end < length) {
                int next = Character.codePointAt(text, end);
                // Only a pair is joined: three indicators in a row give one four-char flag, and
                // the third starts the next cluster.
                if (next >= 127462 && next <= 127487) {
                    return Character.charCount(next) + end;
                }
            }
        }
        return end;
    }
}
