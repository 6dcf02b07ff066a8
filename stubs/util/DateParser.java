// Stand-in for the messenger client's DateParser (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package util;

public class DateParser {

    public static Object parseDateTime(String p0) { return null; }
}
