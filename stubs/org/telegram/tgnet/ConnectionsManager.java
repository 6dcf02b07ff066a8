// Stand-in for the messenger client's ConnectionsManager (outside code): one per account; sends
// requests to the messenger server. Here the server is the in-memory stand-in `server`
// (MemoryServer, replaceable by a run or test); when it can't answer, the delegate gets an error, so the callers'
// own fallbacks run. Answers arrive on a background queue, as from the network thread.
package org.telegram.tgnet;

import org.telegram.messenger.Utilities;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionsManager {

    /** The in-memory server: answers a request of an account, or returns null when it can't. */
    public interface Server {
        TLObject answer(int account, TLObject request);
    }

    public static volatile Server server = new MemoryServer();

    private static final ConnectionsManager[] instances = new ConnectionsManager[50];
    private static final AtomicInteger lastRequestToken = new AtomicInteger(1);
    private static final AtomicInteger lastClassGuid = new AtomicInteger(1);

    public final int currentAccount;
    public long userId;
    private final HashSet<Integer> cancelled = new HashSet<>();

    public ConnectionsManager(int account) {
        currentAccount = account;
    }

    public static synchronized ConnectionsManager getInstance(int account) {
        ConnectionsManager instance = instances[account];
        if (instance == null) {
            instances[account] = instance = new ConnectionsManager(account);
        }
        return instance;
    }

    public static int generateClassGuid() {
        return lastClassGuid.getAndIncrement();
    }

    public int sendRequest(TLObject request, RequestDelegate delegate) {
        return sendRequest(request, delegate, 0);
    }

    public int sendRequest(TLObject request, RequestDelegate delegate, int flags) {
        final int token = lastRequestToken.getAndIncrement();
        Utilities.globalQueue.postRunnable(() -> {
            synchronized (cancelled) {
                if (cancelled.remove(token)) {
                    return;
                }
            }
            Server s = server;
            TLObject response = null;
            TLRPC.TL_error error = null;
            try {
                response = s == null ? null : s.answer(currentAccount, request);
            } catch (Exception e) {
                error = new TLRPC.TL_error(500, "INTERNAL");
            }
            if (response == null && error == null) {
                error = new TLRPC.TL_error(400, "METHOD_UNSUPPORTED");
            }
            if (response instanceof TLRPC.TL_error) {
                error = (TLRPC.TL_error) response;
                response = null;
            }
            if (delegate != null) {
                delegate.run(response, error);
            }
        });
        return token;
    }

    /** sendRequest with the answer as one (response, error) callback. */
    public int sendRequestTyped(TLObject request, Utilities.Callback2<TLObject, TLRPC.TL_error> callback) {
        return sendRequest(request, (response, error) -> callback.run(response, error));
    }

    public void cancelRequest(int token, boolean notifyServer) {
        synchronized (cancelled) {
            cancelled.add(token);
        }
    }

    private boolean pushConnectionEnabled = true;

    public boolean isPushConnectionEnabled() {
        return pushConnectionEnabled;
    }

    public void setPushConnectionEnabled(boolean enabled) {
        pushConnectionEnabled = enabled;
    }

    public void setUserId(long id) {
        userId = id;
    }

    /** Logins of the account slots: data centre, 256-byte auth key and its companion value. */
    private static final java.util.HashMap<Integer, Object[]> logins = new java.util.HashMap<>();

    /** Fork patch (JNI): hands an imported login (auth key) to the account slot. */
    public static void native_luckgramImportAuth(int slot, int dcId, byte[] authKey, long authKeyId) {
        synchronized (logins) {
            logins.put(slot, new Object[]{dcId, authKey.clone(), authKeyId});
        }
    }

    /**
     * Fork patch (JNI), the export side of native_luckgramImportAuth: the login of a signed-in
     * slot as {Integer dcId, byte[] authKey, Long authKeyId}. A slot signed in without an import
     * gets a fresh random login on data centre 2.
     */
    public static Object[] native_luckgramExportAuth(int slot) {
        synchronized (logins) {
            Object[] login = logins.get(slot);
            if (login == null) {
                byte[] key = new byte[256];
                new java.security.SecureRandom().nextBytes(key);
                login = new Object[]{2, key, new java.security.SecureRandom().nextLong()};
                logins.put(slot, login);
            }
            return new Object[]{login[0], ((byte[]) login[1]).clone(), login[2]};
        }
    }

    // Per-account reconnect hooks (kinds 7, 8, 9 of the account action runnable); the stand-in
    // has no connection to restart.
    public static void t(int account) {
    }

    public static void u(int account) {
    }

    public static void v(int account) {
    }

    /** 2 is "waiting for network"; the stand-in answers locally, so it reports connected (3). */
    public int getConnectionState() {
        return 3;
    }

    /** Runs the task on the network queue (here the global queue); delay in ms. */
    public static void postRunnable(ConnectionsManager manager, Runnable task, int delay, boolean flag) {
        if (delay > 0) {
            Utilities.globalQueue.postRunnable(task, delay);
        } else {
            Utilities.globalQueue.postRunnable(task);
        }
    }

    public static void deliverResponse(org.telegram.messenger.Utilities.Callback2 callback, TLObject response, TLRPC.TL_error error) {
        callback.run(response, error);
    }

    public static void deliverUpdates(org.telegram.messenger.Utilities.Callback2 callback, TLRPC.Updates updates, TLRPC.TL_error error) {
        callback.run(updates, error);
    }
}
