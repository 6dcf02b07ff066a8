/*
 * Provider that wraps a Factory, computes its value on the first get and returns the cached result
 * on every later call. The volatile fields and a sentinel let readers skip the lock once the value
 * is set, and the delegate is released after it succeeds.
 */
package ipc;

public final class SingleCheck implements Provider {
    /**
     * Sentinel that tells "not yet computed" apart from a computed null.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    /**
     * A factory that is already a SingleCheck is returned as is, so wrapping twice adds no second
     * cache layer.
     */
    public static SingleCheck provider(Factory factory) {
        if ((Object) factory instanceof SingleCheck) {
            return (SingleCheck) (Object) factory;
        }
        SingleCheck singleCheck = new SingleCheck();
        singleCheck.instance = UNINITIALIZED;
        singleCheck.delegate = factory;
        return singleCheck;
    }

    @Override // ipc.Supplier
    public final Object get() {
        // The fast path reads the volatile field without locking. The lock and the second read
        // make only one thread run the delegate.
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object stored = this.instance;
                    // The lock is reentrant, so delegate.get() may call back into this get on the
                    // same thread. If that inner call stored a different object, it throws. If the
                    // delegate throws, instance stays UNINITIALIZED and the next get retries.
                    if (stored != UNINITIALIZED && stored != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + stored + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Clearing delegate after the result is stored lets the factory be
                    // garbage-collected.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
