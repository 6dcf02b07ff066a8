// Stand-in for the messenger client's ReactionEditView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class ReactionEditView extends org.telegram.ui.ActionBar.BaseFragment {

    public org.telegram.ui.Components.EditTextBoldCursor editText;
    public Object boostsInfo;
    public int boostChatId;
    public Object boostSource;
    public int reactionLimit;
}
