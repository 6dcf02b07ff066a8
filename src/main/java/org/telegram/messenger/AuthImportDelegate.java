package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Answer of the self lookup sent right after a login was imported into an account slot. When the
 * server returns the expected user, the slot is signed in as that user; otherwise the imported
 * login is dropped. Either way the result goes to the callback on the UI thread.
 */
public final class AuthImportDelegate implements RequestDelegate {
    public final long userId;
    public final int slot;
    public final ConnectionsManager connectionsManager;
    public final Utilities.Callback<Boolean> callback;
    public final String name;

    public AuthImportDelegate(long userId, int slot, ConnectionsManager connectionsManager, Utilities.Callback<Boolean> callback, String name) {
        this.userId = userId;
        this.slot = slot;
        this.connectionsManager = connectionsManager;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        TLRPC.User user = null;
        if (error == null && response instanceof TLRPC.Vector) {
            for (Object item : ((TLRPC.Vector) response).objects) {
                if (item instanceof TLRPC.User && ((TLRPC.User) item).id == userId) {
                    user = (TLRPC.User) item;
                }
            }
        }
        final TLRPC.User self = user;
        AndroidUtilities.runOnUIThread(() -> {
            if (self != null) {
                self.self = true;
                MessagesController.getInstance(slot).putUser(self, false);
                UserConfig.getInstance(slot).clientUserId = userId;
                UserConfig.getInstance(slot).loginTime = (int) (System.currentTimeMillis() / 1000);
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            } else {
                connectionsManager.setUserId(0);
            }
            callback.run(self != null);
        });
    }
}
