// Stand-in for the desugaring library's DesugarTimeZone (outside code): hands on to java.util.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
