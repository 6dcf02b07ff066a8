// Stand-in for the messenger client's RouteState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.audio;

public class RouteState {

    public android.media.AudioDeviceInfo device;
    public android.content.Context context;
    public app.common.AudioSettings listener;
    public java.util.List devices() { return null; }

    public Object apply(Object p0) { return null; }
}
