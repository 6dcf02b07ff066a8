// Stand-in for the messenger client's w_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package k;

public interface w_2 {
    /** The menu closed; and a submenu opens (true when handled). */
    default void g(k_2 menu, boolean allMenusAreClosing) {
    }

    default boolean L(k_2 menu) {
        return false;
    }
}
