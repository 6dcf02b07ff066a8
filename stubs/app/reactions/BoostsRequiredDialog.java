// Stand-in for the messenger client's BoostsRequiredDialog (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class BoostsRequiredDialog {

    public static void showDialog(int p0, Object p1, Object p2) {}
}
