// Stand-in for a Guava function / converter (outside code, renamed app.codec.Converter).
package app.codec;

public interface Converter {
    Object convert(Object from);
}
