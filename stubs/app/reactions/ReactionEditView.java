// Stand-in for the messenger client's ReactionEditView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class ReactionEditView {

    public int editText;
    public boolean boostsInfo;
    public int boostChatId;
    public Object boostSource;
    public int reactionLimit;
}
