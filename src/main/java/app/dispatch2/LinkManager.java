package app.dispatch2;

import java.util.ArrayList;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;

import app.ai3.AiClient;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;

/**
 * Link state between this device and the messenger account, as the fork's server sees it
 * (GET /v1/link). Square, People Nearby and the block list run only on a linked device.
 */
public abstract class LinkManager {

    /** TRUE linked, FALSE not linked, null not known yet (or reset after a "not_linked" error). */
    public static Boolean linked;
    /** Callbacks waiting for the link that is being set up; told together by notifyWaiters. */
    public static final ArrayList<LinkResultCallback> waiters = new ArrayList<>();

    /**
     * Asks the server for the link state and stores it in {@link #linked}, then runs onDone on the
     * UI thread. A failed request leaves linked unchanged and still runs onDone.
     */
    public static void fetchLinkStatus(Runnable onDone) {
        AiClient.getInstance().runInBackground("GET", "/v1/link", null, new AiResultCallback() {
            @Override
            public void onResult(Object result) {
                linked = ((JSONObject) result).optBoolean("linked", false);
                if (onDone != null) {
                    AndroidUtilities.runOnUIThread(onDone);
                }
            }

            @Override
            public void onError2(LuckgramAiError error) {
                if (onDone != null) {
                    AndroidUtilities.runOnUIThread(onDone);
                }
            }
        });
    }

    /** Tells callback the current link state, asking the server first when it is not known. */
    public static void checkLink(LinkResultCallback callback) {
        if (linked != null) {
            callback.onResult(linked);
            return;
        }
        fetchLinkStatus(() -> callback.onResult(Boolean.TRUE.equals(linked)));
    }

    /**
     * Runs callback with true once the device is linked. When it is not, the callback waits while
     * the link is set up (ActionRunnable kind 0 starts it, notifyWaiters ends it); only the first
     * waiter starts the link.
     */
    public static void whenLinked(int account, LinkResultCallback callback) {
        if (Boolean.TRUE.equals(linked)) {
            callback.onResult(true);
            return;
        }
        if (linked == null) {
            fetchLinkStatus(() -> {
                if (Boolean.TRUE.equals(linked)) {
                    callback.onResult(true);
                } else {
                    startLink(account, callback);
                }
            });
            return;
        }
        startLink(account, callback);
    }

    static void startLink(int account, LinkResultCallback callback) {
        boolean first = waiters.isEmpty();
        waiters.add(callback);
        if (first) {
            new ActionRunnable(account, 0).run();
        }
    }

    /**
     * One poll of a running link attempt (the bot got the nonce): asks the server for the link
     * state. Linked ends the attempt with success; otherwise it polls again after interval ms
     * until the deadline `until` (epoch ms), and then fails.
     */
    public static void requestLinkStatus(int account, String nonce, long interval, long until) {
        AiClient.getInstance().runInBackground("GET", "/v1/link", null, new AiResultCallback() {
            @Override
            public void onResult(Object result) {
                if (((JSONObject) result).optBoolean("linked", false)) {
                    AndroidUtilities.runOnUIThread(() -> {
                        linked = Boolean.TRUE;
                        notifyWaiters(true);
                    });
                } else {
                    retry();
                }
            }

            @Override
            public void onError2(LuckgramAiError error) {
                retry();
            }

            private void retry() {
                AndroidUtilities.runOnUIThread(() -> {
                    if (System.currentTimeMillis() + interval < until) {
                        AndroidUtilities.runOnUIThread(new DelayedCallRunnable(interval, until, account, nonce, 0), interval);
                    } else {
                        notifyWaiters(false);
                    }
                });
            }
        });
    }

    /** Ends a link attempt: every waiting callback is told the outcome once. */
    public static void notifyWaiters(boolean ok) {
        ArrayList<LinkResultCallback> pending = new ArrayList<>(waiters);
        waiters.clear();
        for (LinkResultCallback callback : pending) {
            callback.onResult(ok);
        }
    }
}
