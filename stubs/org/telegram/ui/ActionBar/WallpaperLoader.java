// Stand-in for the messenger client (outside code, renamed in the commit): loads a chat wallpaper file.
package org.telegram.ui.ActionBar;

import org.telegram.messenger.NotificationCenter;

public class WallpaperLoader implements NotificationCenter.NotificationCenterDelegate {
    public String loadingFileName;
    public int currentAccount;
    public boolean unavailable;

    public void onWallpaperUnavailable() {
        unavailable = true;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
    }
}
