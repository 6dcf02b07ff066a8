// Stand-in for the messenger client's ChatActivityView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class ChatActivityView {

    public stories.GroupCallHolder host;
    public Object containerView;
    public Object reportOptions;
    public static stories.StoryActionsDelegate actionsDelegate;
    public ActionMenu actionMenu;

    /** The story's options menu. */
    public static class ActionMenu {
        public boolean open;

        public void close() {
            open = false;
        }
    }
    public Object mediaController;
}
