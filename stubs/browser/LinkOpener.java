// Stand-in for the messenger client's in-app browser helper (outside code): opens a link. Links
// of the messenger's own hosts go to this app (LaunchActivity handles them), others to whatever
// app the system picks.
package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.telegram.messenger.FileLog;

public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Context context, String url) {
        openUrl(context, url);
    }

    public static void openUrl(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
            if ("tg".equalsIgnoreCase(uri.getScheme()) || host.equals("t.me") || host.equals("telegram.me")
                    || host.equals("telegram.dog")) {
                intent.setPackage(context.getPackageName());
            }
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            FileLog.e(e);
        }
    }
}
