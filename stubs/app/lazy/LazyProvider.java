// Stand-in for a Google transport library internal (outside code, renamed in the commit): a lazy
// value made once by its supplier on first get().
package app.lazy;

import java.util.function.Supplier;

public class LazyProvider {
    private final Supplier<?> supplier;
    private Object value;
    private boolean made;

    public LazyProvider(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (!made) {
            value = supplier.get();
            made = true;
        }
        return value;
    }
}
