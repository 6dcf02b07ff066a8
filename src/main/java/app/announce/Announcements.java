package app.announce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ai3.LuckgramSettings;

import app.util.JsonStringList;

/**
 * In-memory list of announcements.
 */
public abstract class Announcements {

    public static long lastLoadTime;
    public static long lastAttemptTime;
    public static boolean refreshing;
    public static List list = Collections.EMPTY_LIST;

    /** Returns the first announcement that is neither dismissed nor expired, or null. */
    public static Announcement getActive() {
        // Reads the static field once, so a reassignment during the loop cannot switch lists
        // midway.
        final List list = Announcements.list;
        final ArrayList dismissed = JsonStringList.parseStringArray(LuckgramSettings.getString2("announcements_dismissed", ""));
        final long now = System.currentTimeMillis();
        if (list != null) {
            // List order decides priority; the first match is returned.
            for (Announcement a : (List<Announcement>) list) {
                if (dismissed.contains(a.id)) continue;          // user closed it
                // The end is exclusive: at exactly expiresAt the notice is already skipped.
                if (a.expiresAt > 0 && now >= a.expiresAt) continue; // past end date
                return a;
            }
        }
        return null;
    }

}
