// Stand-in for the Google datatransport library (outside code, shortened in the commit): a transport context (short name i_2); a is the backend name.
package g5;

public class i_2 {
    public String a;
}
