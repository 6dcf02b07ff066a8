// Stand-in for the messenger client's HdmiRouteReceiver (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.audio;

public class HdmiRouteReceiver {

    public static void onRoutingChanged(app.audio.HdmiRouteReceiver p0, android.media.AudioRouting p1) {}
    public Object active;
    public Owner owner;

    public static class Owner {
        public Object target;
    }
}
