// Stand-in for the messenger client's StringUtils (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class StringUtils {

    public static String concat(String p0, String p1) { return null; }
}
