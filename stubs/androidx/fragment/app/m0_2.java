// Stand-in for an outlined string-building helper of the support library (outside code, short
// name m0_2): appends its arguments in order to the given builder.
package androidx.fragment.app;

public final class m0_2 {
    private m0_2() {
    }

    /** Position of a 1-based id in its list (the id minus one). */
    public static int d(int id) {
        return id - 1;
    }

    /** sb + a + b + c. */
    public static String c(String a, String b, String c, StringBuilder sb) {
        return sb.append(a).append(b).append(c).toString();
    }
}
