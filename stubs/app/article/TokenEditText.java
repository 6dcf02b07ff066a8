// Stand-in for the messenger client's TokenEditText (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.article;

public class TokenEditText {
    /** The open suggestion popup (or null) and the token change applied last. */
    public org.telegram.ui.EditorPopup suggestionPopup;
    public int tokenSelection;
    public int addedTokens;

    public void applyTokens(int selection, int addedTokens, boolean commit) {
        this.tokenSelection = selection;
        this.addedTokens = addedTokens;
    }
}
