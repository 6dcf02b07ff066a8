// Stand-in for a messenger client piece renamed into app.callbacks2, the boost channels screen (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks2;

public class BoostChannelsFragment extends org.telegram.ui.ActionBar.BaseFragment {
    public static class Selector {
        public void setSelected(boolean value, java.util.HashSet ids, Runnable onDone, Object extra) {
        }
    }

    public final java.util.HashSet selectedIds = new java.util.HashSet();
    public final java.util.HashSet pendingIds = new java.util.HashSet();
    public final Selector selector = new Selector();

    public void updateRows() {
    }

    public void updateBottomButton(boolean a, boolean b) {
    }

    public void updateHeader() {
    }

    public static void onUserClick(BoostChannelsFragment fragment, org.telegram.tgnet.TLRPC.User user, android.view.View view) {
    }
}
