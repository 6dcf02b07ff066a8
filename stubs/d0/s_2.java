// Stand-in for the support library's NotificationCompat.Builder (outside code, short name d0.s_2):
// e title, f text, g content intent, h(flag, on) sets a notification flag, b() builds, d() trims a
// text to 5120 chars; E is the notification being built (its icon is set directly).
package d0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class s_2 {
    public final Context context;
    public final String channelId;
    public final Notification E = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence d(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void h(int flag, boolean on) {
        if (on) {
            E.flags |= flag;
        } else {
            E.flags &= ~flag;
        }
    }

    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(E.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setAutoCancel((E.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Notification n = builder.build();
        n.flags |= E.flags;
        return n;
    }
}
