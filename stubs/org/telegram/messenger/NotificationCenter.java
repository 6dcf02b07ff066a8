// Stand-in for the messenger client's NotificationCenter (outside code): per-account and global
// observer lists keyed by event id. luckgramSettingsChanged is the fork's own id.
package org.telegram.messenger;

import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Delivers events by integer id to the observers registered on a per-account instance or on the
 * global one (account -1); a post from another thread is re-posted on the UI thread, and delivery
 * walks a copy of the observer list.
 */
public class NotificationCenter {
    public static final int audioDidSent = 1;
    public static final int audioRecordTooShort = 2;
    public static final int businessLinksUpdated = 3;
    public static final int dialogFiltersUpdated = 4;
    public static final int dialogsNeedReload = 5;
    public static final int didReceiveNewMessages = 6;
    public static final int didSetPasscode = 7;
    public static final int fileLoadFailed = 8;
    public static final int fileLoaded = 9;
    public static final int liveStoryMessageUpdate = 10;
    public static final int luckgramSettingsChanged = 11;
    public static final int messageReceivedByServer = 12;
    public static final int messagesDeleted = 13;
    public static final int onRequestPermissionResultReceived = 14;
    public static final int proxySettingsChanged = 15;
    public static final int quickRepliesUpdated = 16;
    public static final int recordProgressChanged = 17;
    public static final int recordStartError = 18;
    public static final int recordStarted = 19;
    public static final int recordStopped = 20;
    public static final int replaceMessagesObjects = 21;
    public static final int storyAlbumsCollectionsUpdate = 22;
    public static final int timezonesUpdated = 23;
    public static final int voiceTranscriptionUpdate = 24;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private static final NotificationCenter[] instances = new NotificationCenter[UserConfig.MAX_ACCOUNT_COUNT];
    private static NotificationCenter globalInstance;
    private final int currentAccount;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    public static synchronized NotificationCenter getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new NotificationCenter(account);
        }
        return instances[account];
    }

    public static synchronized NotificationCenter getGlobalInstance() {
        if (globalInstance == null) {
            globalInstance = new NotificationCenter(-1);
        }
        return globalInstance;
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(id, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    /** Delivers on the UI thread to every observer of the id. */
    public void postNotificationName(int id, Object... args) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidUtilities.runOnUIThread(() -> postNotificationName(id, args));
            return;
        }
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            return;
        }
        for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
            observer.didReceivedNotification(id, currentAccount, args);
        }
    }

    /**
     * This stub always queues the runnable on the UI thread, while the client's NotificationCenter
     * runs it at once when no animation is in progress and otherwise holds it until the animation
     * finishes.
     */
    public void doOnIdle(Runnable runnable) {
        AndroidUtilities.runOnUIThread(runnable);
    }

    private final java.util.HashSet<Integer> runningAnimations = new java.util.HashSet<>();

    public void onAnimationFinish(int index) {
        runningAnimations.remove(index);
    }
}
