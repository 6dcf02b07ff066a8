// Stand-in for the media player library (outside code, renamed and shortened in the commit): a callback bound to its owner and a kind (short name a0_2).
package z1;

public class a0_2 {
    public final Object owner;
    public final int kind;

    public a0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
