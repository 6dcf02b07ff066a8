// Stand-in for the messenger client's PlatformInfo (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.platform;

public class PlatformInfo {

    public static String summary;
}
