// Stand-in for Play Billing's QueryProductDetailsParams.Product (outside code, short name x4.o_2).
package x4;

public class o_2 {
    public final String productId;
    public final String productType;

    public o_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
