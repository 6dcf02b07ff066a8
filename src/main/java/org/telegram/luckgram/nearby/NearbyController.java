package org.telegram.luckgram.nearby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.nearby.NearbyReminders;

/** People Nearby parts that Android starts from outside the app's screens. */
public final class NearbyController {

    /**
     * Target of the expiry alarm (NearbyReminders.scheduleAlarm): shows the "visible nearby turns
     * off in 1 hour" notification. Declared in the manifest as NearbyController$ReminderReceiver.
     */
    public static final class ReminderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NearbyReminders.showReminderNotification(context);
        }
    }
}
