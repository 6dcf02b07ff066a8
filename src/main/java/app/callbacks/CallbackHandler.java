package app.callbacks;

import app.xray.XrayManager;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;

/**
 * Hook a feature entry runs after its switch changed; {@code kind} picks the feature.
 * 3: hidden_chats, the chat lists reload so hidden chats leave or return.
 * 4: xray_core, the built-in proxy core restarts, which stops it when the feature is off.
 */
public final class CallbackHandler implements Utilities.Callback<Boolean> {
    public final int kind;

    public CallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run(Boolean enabled) {
        switch (kind) {
            case 3:
                for (int account = 0; account < UserConfig.MAX_ACCOUNT_COUNT; account++) {
                    NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.dialogsNeedReload);
                }
                break;
            case 4:
                XrayManager.executor.execute(new ActionRunnable(2));
                break;
        }
    }
}
