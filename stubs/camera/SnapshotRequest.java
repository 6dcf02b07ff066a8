// Stand-in for the messenger client (outside code, renamed in the commit): a request for a preview snapshot.
package camera;

public class SnapshotRequest {
    public long id;
}
