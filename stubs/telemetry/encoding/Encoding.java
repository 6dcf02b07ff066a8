// Stand-in for Google's data transport runtime (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package telemetry.encoding;

public class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
