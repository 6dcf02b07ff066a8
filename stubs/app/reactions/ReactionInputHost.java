// Stand-in for the messenger client's ReactionInputHost (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class ReactionInputHost {

    public app.reactions.ReactionEditView editView;
}
