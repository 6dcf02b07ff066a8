// Stand-in for the messenger client's PanelFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package panels;

public class PanelFragment {

    public static void onConfirm(Object p0, Object p1) {}
}
