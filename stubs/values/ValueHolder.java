// Stand-in for a renamed library value box (outside code): value is the held object.
package values;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
