// Stand-in for Play Billing's BillingResult (outside code, short name x4.g).
package x4;

public class g {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    public final int a;
    public final String b;

    public g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
