// Stand-in for the messenger client's WebViewBridge (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.web;

public class WebViewBridge {

    public static void applyPermissions(Object p0, java.util.HashSet p1) {}
}
