// Stand-in for the media player library (outside code, renamed and shortened in the commit): a factory (short name c0_2): a builds an object from a value and its callback.
package z1;

public class c0_2 {
    public Object a(Object value, Object callback) {
        return value;
    }
}
