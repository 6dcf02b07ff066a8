// Stand-in for the messenger client's NotificationBuilder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class NotificationBuilder {

    public static org.telegram.ui.Components.ToastBuilder of(Object p0) { return null; }
    public NotificationBuilder(Object p0, Object p1) {
    }
}
