// Stand-in for the messenger client's report sheet, renamed into app.ui.extras (outside code):
// reports a peer for a reason; dismiss() closes it.
package app.ui.extras;

public class ReportRequest {
    public final long peerId;
    public final int type;
    public boolean dismissed;

    public ReportRequest(long peerId, int type, boolean fromStory) {
        this.peerId = peerId;
        this.type = type;
    }

    public void dismiss() {
        dismissed = true;
    }
}
