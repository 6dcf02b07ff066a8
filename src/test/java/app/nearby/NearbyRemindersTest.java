/*
 * Checks the reminder for the visible nearby card. Turning visibility on posts a card and sets an
 * alarm one hour before the card expires, and firing the alarm posts a notification on the nearby
 * channel. A restart sets a dropped alarm again. Turning visibility off deletes the card, the
 * alarm and the notification.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

import app.ai3.AiClient;

@RunWith(RobolectricTestRunner.class)
public class NearbyRemindersTest {
    @Test
    public void visibleCardRemindsAnHourBeforeExpiry() throws Exception {
        LaunchActivity activity = NearbyFragmentTest.openNearby();
        RunSteps.perform(activity, "tap:Visible nearby", "location:31.2304,121.4737", "wait");
        assertTrue(AiClient.getInstance().mockClient.routeHandler.nearbyMe != null);
        assertTrue(AppDriver.find(activity, "Renew for 24 hours") != null);

        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = Shadows.shadowOf(am);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 3600000 ms is one hour. For example, an expiry at 90000000 gives a trigger at 86400000.
        assertEquals(NearbyReminders.getExpiresAt() - 3600000L, alarm.triggerAtTime);
        // The alarm reaches NearbyController$ReminderReceiver through the manifest.
        alarm.operation.send();
        // Runs the main looper so the broadcast is handled and the notification posted before it
        // is read.
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("luckgram_nearby", shown.getChannelId());
        assertEquals("\"Visible nearby\" turns off in 1 hour", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // A reboot drops the alarm; the next start of the app sets it again.
        am.cancel(alarm.operation);
        RunSteps.perform(activity, "restart");
        // The same trigger time shows that the restart uses the stored expiry instead of starting
        // a new period.
        assertEquals(alarm.triggerAtTime, alarms.getNextScheduledAlarm().triggerAtTime);

        // Turning it off deletes the card and the alarm.
        activity = LaunchActivity.instance;
        // A restart brings the privacy prompt, so Accept comes first; Nearby is then reopened and
        // visibility toggled off.
        RunSteps.perform(activity, "tap:Accept", "tap:Discover", "tap:People Nearby", "location:31.2304,121.4737", "tap:Visible nearby", "wait");
        assertNull(AiClient.getInstance().mockClient.routeHandler.nearbyMe);
        assertNull(alarms.getNextScheduledAlarm());
        // The shown notification must be cancelled along with the card.
        assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());
    }
}
