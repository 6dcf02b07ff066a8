package app.text;

/**
 * Starts a StringBuilder with a text.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder fromString(String text) {
        return new StringBuilder(text);
    }
}
