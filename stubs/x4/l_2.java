// Stand-in for Play Billing's ProductDetails (outside code, short name x4.l_2): c the product id,
// a() the one-time offer.
package x4;

public class l_2 {
    public final String c;
    private final i_2 offer;

    public l_2(String productId, i_2 offer) {
        this.c = productId;
        this.offer = offer;
    }

    public i_2 a() {
        return offer;
    }
}
