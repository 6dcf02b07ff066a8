/*
 * A callback with no arguments and no result, invoked through `run`.
 */
package app.translate;

public interface TranslationAction {
    void run();
}
