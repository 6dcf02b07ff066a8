package app.callbacks;

import org.telegram.messenger.NotificationCenter;

import app.xray.XrayManager;

/**
 * Small runnables of the built-in proxy core, chosen by kind.
 * Kind 2 restarts the core (run on XrayManager.executor); kind 3 runs on the UI thread after a
 * restart and tells open proxy screens to refresh, so they show the new core status.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                XrayManager.restart();
                break;
            case 3:
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged);
                break;
            default:
                break;
        }
    }
}
