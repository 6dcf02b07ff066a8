// Stand-in for the messenger client's StringChecks (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package strings;

public class StringChecks {

    public static boolean isEmpty(String p0) { return false; }
}
