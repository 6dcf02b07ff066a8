// Stand-in for the messenger client's UiHelper (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package helpers;

public class UiHelper {

    public static void addButtonAndShow(int p0, Object p1, Object p2) {}

    public static Object appendNumber(Object p0, char p1, StringBuilder p2) { return null; }
}
