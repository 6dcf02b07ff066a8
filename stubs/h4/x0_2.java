// Stand-in for the media player library (outside code, renamed and shortened in the commit): a shared holder created with a size (short name x0_2).
package h4;

public class x0_2 {
    public final int size;
    public int a;

    public x0_2(int size) {
        this.size = size;
    }
}
