// Stand-in for Play services' ConnectionResult (outside code, short name f6.a_2): a status code; e is
// the success result.
package f6;

public class a_2 {
    public static final a_2 e = new a_2(0);

    public final int code;

    public a_2(int code) {
        this.code = code;
    }
}
