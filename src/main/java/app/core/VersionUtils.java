package app.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks update download links.
 */
public abstract class VersionUtils {

    /** Only https links with a host and without user info are allowed. */
    public static boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("https://")) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            return !TextUtils.isEmpty(uri.getHost()) && uri.getUserInfo() == null;
        } catch (Exception e) {
            return false;
        }
    }
}
