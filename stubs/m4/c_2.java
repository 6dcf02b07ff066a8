// Stand-in for a media player library type (outside code, short name m4.c_2): m0 handles a player
// message.
package m4;

public interface c_2 {
    void m0(int what, Object payload);
}
