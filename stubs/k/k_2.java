// Stand-in for appcompat's MenuBuilder (outside code, short name k.k_2): the menu the action-bar
// menu callbacks are given.
package k;

public class k_2 {
    /** The menu this one hangs under (null for a root menu) and whether it was closed. */
    public k_2 parentMenu;
    public boolean closed;

    /** The root menu. */
    public k_2 k() {
        return parentMenu == null ? this : parentMenu.k();
    }

    public void c(boolean allMenusAreClosing) {
        closed = true;
    }
}
