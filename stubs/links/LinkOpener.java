// Stand-in for the messenger client's LinkOpener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package links;

public class LinkOpener {

    public static void open(Object p0, String p1) {}
    public static void openUrl(Object p0, Object p1) {}
    public static void openLink(android.content.Context p0, Object p1) {}
}
