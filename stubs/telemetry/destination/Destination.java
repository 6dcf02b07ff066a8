// Stand-in for Google's data transport runtime (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package telemetry.destination;

public class Destination {
    public static final Destination INSTANCE = new Destination();
}
