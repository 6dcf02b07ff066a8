// Stand-in for a renamed library function interface (outside code): apply(value) maps a value.
package function;

public interface Mapper {
    Object apply(Object value);
}
