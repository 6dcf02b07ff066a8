package app.translate;

/**
 * Callback types for async operations.
 */
public interface BooleanCallback {
    /**
     * Receives one yes/no result; DialogChoiceListener passes true for mode 0.
     */
    void run(boolean value);
}
