// Stand-in for the messenger client's SelectionState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package selection;

public class SelectionState {

    public void set(Boolean p0, long p1) {}
}
