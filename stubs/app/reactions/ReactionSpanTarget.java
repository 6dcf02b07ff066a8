// Stand-in for the messenger client's ReactionSpanTarget (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class ReactionSpanTarget {
}
