package app.ai4;

/** Visibility check. */
public interface Visible {
    /**
     * Takes no arguments, so any condition must come from state the implementation reads itself.
     */
    boolean isVisible();
}
