// Stand-in for the messenger client's GroupCallDiscardAction (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class GroupCallDiscardAction {

    public GroupCallDiscardAction(Object p0, int p1) {
    }
}
