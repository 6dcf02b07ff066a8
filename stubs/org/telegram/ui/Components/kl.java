// Stand-in for a messenger client screen part with a text input (outside code, short name kl): a is
// its resources provider.
package org.telegram.ui.Components;

import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.h6_2;

public class kl implements NotificationCenter.NotificationCenterDelegate {
    public h6_2 a;

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
    }
}
