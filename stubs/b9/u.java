// Stand-in for a media player library holder (outside code, short name b9.u): a listener entry of
// the media-source event dispatcher, b the window index and c the media period id.
package b9;

public class u {
    public final int b;
    public final Object c;

    public u(int windowIndex, Object mediaPeriodId) {
        this.b = windowIndex;
        this.c = mediaPeriodId;
    }

    /** As a web message: b is its type, c its data; i(type) checks the type. */
    public void i(int type) {
        if (b != type) {
            throw new IllegalStateException("Wrong message type " + b);
        }
    }
}
