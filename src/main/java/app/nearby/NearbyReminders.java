/*
 * Keeps the nearby visibility expiry in LuckgramSettings and turns it into a reminder one hour
 * before it ends. saveExpiry stores a future expiry and arms an AlarmManager broadcast to
 * NearbyController.ReminderReceiver, or else clears everything through cancelReminder.
 * rescheduleReminder re-arms that alarm, and if the warning time has already passed it shows the
 * notification at once. KEY_REMINDED_FOR records which expiry a reminder was shown for, so each
 * expiry is announced once. An expiry of 0 means not visible.
 */
package app.nearby;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;

import org.telegram.luckgram.nearby.NearbyController;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.ui.LaunchActivity;

public abstract class NearbyReminders {

    private static final String KEY_ENABLED = "nearby";
    private static final String KEY_EXPIRES_AT = "nearby.expires_at";
    static final String KEY_ACCOUNT = "nearby.account";
    private static final String KEY_REMINDED_FOR = "nearby.reminded_for";
    private static final int NOTIFICATION_ID = 1280197169;
    private static final String CHANNEL_ID = "luckgram_nearby";
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private static final long WARN_LEAD_MS = 3600000L;

    public static boolean isNearbyEnabled() {
        return LuckgramSettings.isEnabled(KEY_ENABLED);
    }

    public static long getExpiresAt() {
        // The expiry is stored as a decimal string. A missing entry reads as "0" and a malformed
        // one returns 0; both count as no expiry.
        try {
            return Long.parseLong(LuckgramSettings.getString2(KEY_EXPIRES_AT, "0"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static void scheduleAlarm(long expiresAt) {
        try {
            Context ctx = ApplicationLoader.applicationContext;
            AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            if (am == null) {
                return;
            }
            // cancelReminder rebuilds this same request code and receiver intent so its cancel
            // matches. FLAG_UPDATE_CURRENT makes each call replace the one pending alarm rather
            // than add another.
            PendingIntent pi = PendingIntent.getBroadcast(ctx, NOTIFICATION_ID,
                    new Intent(ctx, NearbyController.ReminderReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long now = System.currentTimeMillis();
            // The reminder fires one hour before visibility expires; no alarm once that moment has passed.
            long fireAt = expiresAt - WARN_LEAD_MS;
            if (fireAt <= now) {
                fireAt = 0L;
            }
            if (fireAt == 0L) {
                am.cancel(pi);
            } else {
                am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireAt, pi);
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    public static void rescheduleReminder() {
        if (!isNearbyEnabled() || !isVisibleNow()) {
            return;
        }
        // Re-arms the alarm first, then covers the case an alarm cannot: a warning time that is
        // already in the past.
        scheduleAlarm(getExpiresAt());
        long expiresAt = getExpiresAt();
        long now = System.currentTimeMillis();
        long firedFor;
        try {
            firedFor = Long.parseLong(LuckgramSettings.getString2(KEY_REMINDED_FOR, "0"));
        } catch (NumberFormatException e) {
            firedFor = 0L;
        }
        // Example: an expiry 30 minutes away gives a fireAt 30 minutes ago, which becomes 0. The
        // notification then shows now, unless KEY_REMINDED_FOR already holds this expiry. An
        // expiry 2 hours away keeps fireAt in the future, so only the alarm is set.
        if (expiresAt > 0L) {
            long fireAt = expiresAt - WARN_LEAD_MS;
            if (fireAt <= now) {
                fireAt = 0L;
            }
            // Already within the last hour and not yet reminded for this expiry.
            if (fireAt == 0L && (expiresAt <= 0L || now < expiresAt) && firedFor != expiresAt) {
                showReminderNotification(ApplicationLoader.applicationContext);
            }
        }
    }

    public static void saveExpiry(int accountIndex, ProfileVisibility visibility) {
        // Only a visible card whose expiry is still in the future is saved. A hidden card or a
        // past expiry removes the stored value and the alarm. A negative accountIndex leaves the
        // stored account unchanged.
        if (visibility.visible && visibility.expiresAt > System.currentTimeMillis()) {
            LuckgramSettings.putString2(KEY_EXPIRES_AT, Long.toString(visibility.expiresAt));
            if (accountIndex >= 0) {
                LuckgramSettings.getPrefs().edit().putInt(KEY_ACCOUNT, accountIndex).apply();
                LuckgramSettings.notifyChanged(KEY_ACCOUNT);
            }
            scheduleAlarm(visibility.expiresAt);
        } else {
            cancelReminder();
        }
    }

    public static boolean isVisibleNow() {
        long expiresAt = getExpiresAt();
        return expiresAt > 0 && (expiresAt <= 0 || System.currentTimeMillis() < expiresAt);
    }

    public static void cancelReminder() {
        // Removing the expiry makes isVisibleNow false, so later rescheduleReminder and
        // showReminderNotification calls return early.
        LuckgramSettings.removePref(KEY_EXPIRES_AT);
        try {
            Context ctx = ApplicationLoader.applicationContext;
            AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                am.cancel(PendingIntent.getBroadcast(ctx, NOTIFICATION_ID, new Intent(ctx, NearbyController.ReminderReceiver.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(NOTIFICATION_ID);
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    public static void cancelOnUnlinked(LuckgramAiError err) {
        if (err == null) {
            return;
        }
        String code = err.code;
        // Only these two server codes clear the reminder; any other error leaves the stored expiry
        // and alarm in place.
        if ("not_linked".equals(code) || "banned".equals(code)) {
            cancelReminder();
        }
    }

    public static void showReminderNotification(Context ctx) {
        // Returns without notifying whenever the feature is off or the stored expiry is missing or
        // past, whoever the caller is.
        if (!isNearbyEnabled() || !isVisibleNow()) {
            return;
        }
        boolean cn = AiErrorMessages.isChineseLocale();
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        // Notification channels exist from API 26 on. Creating the channel on every call is
        // allowed, because Android leaves an existing channel id as it is.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = cn ? "附近的人" : "People Nearby";
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(ctx, LaunchActivity.class);
        open.setAction("android.intent.action.VIEW");
        open.putExtra("luckgram_open_nearby", true);
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP brings
        // an existing LaunchActivity forward instead of stacking a new one.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = PendingIntent.getActivity(ctx, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String line1 = cn ? "「在附近可见」1 小时后关闭" : "\"Visible nearby\" turns off in 1 hour";
        String line2 = cn ? "打开「附近的人」续期，继续让附近的人看到你。" : "Open People Nearby to renew and stay visible.";
        d0.s_2 builder = new d0.s_2(ctx, CHANNEL_ID);
        builder.E.icon = R.drawable.notification;
        builder.e = d0.s_2.d(line1);
        builder.f = d0.s_2.d(line2);
        builder.h(16, true);
        builder.g = pending;
        // The expiry is recorded before notify, so even a notify that throws counts as reminded.
        // rescheduleReminder will then not retry for this expiry.
        LuckgramSettings.putString2(KEY_REMINDED_FOR, Long.toString(getExpiresAt()));
        try {
            nm.notify(NOTIFICATION_ID, builder.b());
        } catch (Exception e) {
            FileLog.e(e);
        }
    }
}
