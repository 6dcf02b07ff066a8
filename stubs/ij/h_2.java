// Stand-in for the media player library (outside code, renamed and shortened in the commit): a callback bound to its owner and a kind (short name ij.h_2).
package ij;

public class h_2 {
    public final Object owner;
    public final int kind;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
