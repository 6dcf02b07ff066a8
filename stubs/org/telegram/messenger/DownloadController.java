// Stand-in for the messenger client's DownloadController (outside code): observers of loading files.
package org.telegram.messenger;

import java.util.ArrayList;

public class DownloadController {
    private static final DownloadController[] instances = new DownloadController[UserConfig.MAX_ACCOUNT_COUNT];
    public final int currentAccount;
    public final ArrayList<Object> loadingFileObservers = new ArrayList<>();

    public DownloadController(int account) {
        currentAccount = account;
    }

    public static synchronized DownloadController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new DownloadController(account);
        }
        return instances[account];
    }

    public void removeLoadingFileObserver(Object observer) {
        loadingFileObservers.remove(observer);
    }
}
