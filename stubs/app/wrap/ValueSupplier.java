// Stand-in for a renamed library supplier interface (outside code, app.wrap.ValueSupplier): hands
// out one value.
package app.wrap;

public interface ValueSupplier {
    Object getValue();
}
