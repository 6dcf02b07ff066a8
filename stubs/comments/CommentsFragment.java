// Stand-in for the messenger client's CommentsFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package comments;

public class CommentsFragment {

    public Object strings;
    public boolean getParentActivity() { return false; }
    public app.square.PreviewEntry post;
}
