// Stand-in for the messenger client's JoinRequestsAdapter (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.joinrequests;

public class JoinRequestsAdapter {
    public final JoinRequestsController owner;
    /** Rows reported removed (notifyItemRemoved). */
    public final java.util.ArrayList<Integer> removedRows = new java.util.ArrayList<>();

    public JoinRequestsAdapter(JoinRequestsController owner) {
        this.owner = owner;
    }

    public void u(int position) {
        removedRows.add(position);
    }
}
