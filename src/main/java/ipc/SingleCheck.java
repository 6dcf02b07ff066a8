package ipc;

/**
 * Wraps a Factory so that its get result is computed once and then returned from the cache.
 */
public final class SingleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    public static SingleCheck provider(Factory factory) {
        // A factory that is already a SingleCheck is returned as is, so wrapping twice adds no
        // layer.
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
        // The UNINITIALIZED sentinel separates "not yet computed" from a stored null result.
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    // The lock is reentrant, so the delegate may have re-entered get and stored a
                    // value. A different value means a cycle.
                    Object obj3 = this.instance;
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // The delegate is dropped once instance holds a result, so it is never called
                    // again.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
