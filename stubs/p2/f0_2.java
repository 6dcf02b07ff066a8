// Stand-in for the media player library (outside code, renamed and shortened in the commit): a media period id (short name f0_2).
package p2;

public class f0_2 {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public f0_2(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
