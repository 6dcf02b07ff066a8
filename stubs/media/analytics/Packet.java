// Stand-in for the media player library (outside code, renamed in the commit): an analytics listener call.
package media.analytics;

public class Packet {
    public final Event event;
    public final Object a;
    public final Object b;

    public Packet(Event event, Object a, int b) {
        this.event = event;
        this.a = a;
        this.b = b;
    }

    public Packet(Event event, int a, long b) {
        this.event = event;
        this.a = a;
        this.b = b;
    }

    public Packet(Event event, long a, int b) {
        this.event = event;
        this.a = a;
        this.b = b;
    }
}
