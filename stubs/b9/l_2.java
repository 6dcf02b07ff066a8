// Stand-in for the messenger client's l_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package b9;

public class l_2 {
    /** The separator written between pairs. */
    public String a = ", ";

    /** The text of a part (null as "null"). */
    public static CharSequence c(Object part) {
        return part instanceof CharSequence ? (CharSequence) part : String.valueOf(part);
    }
}
