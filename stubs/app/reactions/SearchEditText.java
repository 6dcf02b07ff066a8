// Stand-in for the messenger client's SearchEditText (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class SearchEditText {

    public int getText() { return 0; }
    public void setCursorVisible(boolean p0) {}
    public void setLongClickable(boolean p0) {}
}
