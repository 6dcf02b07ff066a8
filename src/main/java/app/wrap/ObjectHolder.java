/*
 * Wraps one fixed object and returns that same reference through both value interfaces it
 * implements.
 */
package app.wrap;

import ipc.ValueProvider;

public final class ObjectHolder implements ValueSupplier, ValueProvider {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
