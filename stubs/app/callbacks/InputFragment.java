// Stand-in for a messenger client screen with a text input (outside code, renamed in the commit as
// app.callbacks.InputFragment).
package app.callbacks;

import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.BaseFragment;

public class InputFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
    }
}
