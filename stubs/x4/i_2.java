// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (outside code, short name
// x4.i_2): b the price in micros, c the ISO currency code.
package x4;

public class i_2 {
    public final long b;
    public final String c;

    public i_2(long priceAmountMicros, String currencyCode) {
        this.b = priceAmountMicros;
        this.c = currencyCode;
    }
}
