// Stand-in for the messenger client's ActionMenuView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.appcompat.widget;

public class ActionMenuView {

    public static Object J;
    public static int O;
}
