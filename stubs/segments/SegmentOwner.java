// Stand-in for ZXing's minimal-encoder result list (outside code, renamed segments.SegmentOwner): its
// payload is the encoder state the segments were cut from.
package segments;

public final class SegmentOwner {
    public final Object payload;

    public SegmentOwner(Object payload) {
        this.payload = payload;
    }
}
