// Stand-in for a messenger client screen with a text input (outside code, short name m8_2).
package org.telegram.ui.Wallet;

import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.BaseFragment;

public class m8_2 extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
    }
}
