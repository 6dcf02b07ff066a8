// Stand-in for a Cast library request (renamed library code, outside; short name z5.i_2) built
// for a media client with a request kind.
package z5;

public class i_2 {
    public final h_2 client;
    public final int kind;

    public i_2(h_2 client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
