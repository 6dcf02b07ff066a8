// Stand-in for the messenger client's PopupRequestHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package widgets;

public class PopupRequestHandler {

    public PopupRequestHandler(int p0, Object p1, org.telegram.ui.Components.ActionPopup p2) {
    }
}
