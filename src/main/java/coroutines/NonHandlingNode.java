/*
 * Handler node whose tryCancel always returns false.
 */
package coroutines;

public final class NonHandlingNode extends HandlerNode {
    @Override
    public final boolean tryCancel(Throwable cause) {
        return false;
    }
}
