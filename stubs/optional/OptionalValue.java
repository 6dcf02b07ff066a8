// Stand-in for an optional value holder of a library (outside code, renamed in the commit).
package optional;

public class OptionalValue {
    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }
}
