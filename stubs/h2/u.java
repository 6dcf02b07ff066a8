// Stand-in for a Play services internal logger (outside code, short name h2.u): b is the log tag,
// c an optional message prefix. The commit also uses the name as Play Billing's product builder
// (no-argument constructor, b the product id, c the product type, a() builds).
package h2;

public class u {
    public String b;
    public String c;

    public u() {
    }

    public x4.o_2 a() {
        return new x4.o_2(b, c);
    }

    public u(String tag, String prefix) {
        this.b = tag;
        this.c = prefix;
    }
}
