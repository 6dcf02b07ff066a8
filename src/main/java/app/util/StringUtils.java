package app.util;

import androidx.annotation.Nullable;

public abstract class StringUtils {

    // Treats the literal "null" and the empty string as absent.
    @Nullable
    public static String nullIfEmpty(@Nullable String str) {
        // Because the constants come first, a null input falls through and is returned as null.
        if ("null".equals(str) || "".equals(str)) {
            return null;
        } else {
            return str;
        }
    }
}
