// Stand-in for the messenger client's ReactionCellHost (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class ReactionCellHost {

    public Object cell;
    public Object pendingReaction;
    public boolean pendingUpdate;
    public Object pendingTarget;
}
