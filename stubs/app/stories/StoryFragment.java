// Stand-in for the messenger client's stories screen (outside code, renamed into app.stories):
// refresh() reloads what it shows.
package app.stories;

public class StoryFragment extends org.telegram.ui.ActionBar.BaseFragment {
    public int refreshCount;
    public String pendingUsername;
    public int resolveRequestId;
    public org.telegram.tgnet.TLRPC.User resolvedUser;

    public void setResolvedUser(org.telegram.tgnet.TLRPC.User user) {
        resolvedUser = user;
    }

    public void refresh() {
        refreshCount++;
    }
}
