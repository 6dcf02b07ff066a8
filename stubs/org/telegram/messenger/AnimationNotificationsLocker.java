// Stand-in for the messenger client's AnimationNotificationsLocker (outside code): lock() holds
// notifications back while an animation runs, unlock() lets them through again; it counts locks.
package org.telegram.messenger;

public class AnimationNotificationsLocker {
    public int locks;

    public void lock() {
        locks++;
    }

    public void unlock() {
        if (locks > 0) {
            locks--;
        }
    }
}
