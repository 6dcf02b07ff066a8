package app.translate;

/**
 * Callback for async translation operations.
 */
public interface TranslationCallback {
    /**
     * On failure title holds the error text and translated is false. On success they are null and
     * true.
     */
    void onResult(String title, boolean translated);
}
