// Stand-in for the messenger client's RouteUtils (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.audio;

public class RouteUtils {

    public static app.support.Diagnostics defaults;
    public static Object buildState(android.content.Context p0, android.content.Intent p1, app.common.AudioSettings p2, android.media.AudioDeviceInfo p3, java.util.List p4) { return null; }
}
