// Stand-in for the messenger client's notification-repeat job (outside code, short name
// NotificationRepeat): a(account) repeats pending notifications; the stand-in has none.
package org.telegram.messenger;

public class NotificationRepeat {
    public static void a(int account) {
    }
}
