// Stand-in for a collections library internal (outside code, renamed app.util.EqualityHelper in the commit): null-safe equality.
package app.util;

public class EqualityHelper {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
