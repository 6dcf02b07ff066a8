// Stand-in for the messenger client's CarAppNotificationBroadcastReceiver (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.car.app.notification;

public class CarAppNotificationBroadcastReceiver {

    public static int a;
}
