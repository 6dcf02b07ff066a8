// Stand-in for the messenger client's MiniAppLauncher (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package miniapps;

public class MiniAppLauncher {

    public static void launch(miniapps.MiniAppLauncher p0, android.content.Context p1) {}
}
