/*
 * Shared handle that does nothing: dispose has no effect, there is no parent, and tryHandle always
 * returns false, so a cancellation cause is never taken over.
 */
package coroutines;

public final class NonDisposableHandle implements Disposable, ChildLink {
    public static final NonDisposableHandle INSTANCE;

    static {
        NonDisposableHandle nonDisposableHandle = new NonDisposableHandle();
        INSTANCE = nonDisposableHandle;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public final CoroutineJob getParent() {
        return null;
    }

    @Override
    public final boolean tryHandle(Throwable cause) {
        return false;
    }

    @Override
    public final void dispose() {
    }
}
