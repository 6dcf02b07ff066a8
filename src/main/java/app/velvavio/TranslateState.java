/*
 * Process-wide busy flag for image translation; TranslateCallback.onError clears it.
 */
package app.velvavio;

public abstract class TranslateState {
    public static boolean busy;
}
