// Stand-in for the media player library (outside code, renamed in the commit): a media period id.
package app.source;

public class PeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodKey(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
