/*
 * Visibility phases: fully hidden, fully visible, and animating toward either.
 */
package app.insets;

public enum VisibilityState {
    STATE_FULLY_HIDDEN,
    STATE_ANIMATING_TO_FULLY_HIDDEN,
    STATE_ANIMATING_TO_FULLY_VISIBLE,
    STATE_FULLY_VISIBLE,
}
