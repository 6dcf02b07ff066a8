// Stand-in for the messenger client's NotificationBuilder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class NotificationBuilder {

    public final Object container;
    public final Object resources;

    public static NotificationBuilder of(Object container) { return new NotificationBuilder(container, null); }

    public NotificationBuilder(Object container, Object resources) {
        this.container = container;
        this.resources = resources;
    }

    public ToastBuilder createDocumentBulletin(Object document, CharSequence title, CharSequence text) {
        return new ToastBuilder();
    }

    public ToastBuilder createRawBulletin(int rawResId, int size, CharSequence text) {
        return new ToastBuilder();
    }
}
