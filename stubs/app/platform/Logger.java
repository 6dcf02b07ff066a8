// Stand-in for the messenger client's Logger (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.platform;

public class Logger {

    public static void warn(String p0, String p1, Throwable p2) {}
}
