// Stand-in for a media player library class (outside code, short name m4.c_2): m0 handles a
// player message.
package m4;

public class c_2 {
    public void m0(int what, Object payload) {
    }
}
