// Stand-in for the messenger client's WearAuthHelper (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class WearAuthHelper {

    public static Object pendingRequest;
    public static org.telegram.ui.ActionBar.BottomSheet sheet;
}
