// Stand-in for the media player library's Consumer (outside code, short name z1.h_2).
package z1;

public interface h_2 {
    void accept(Object value);
}
