// Stand-in for appcompat's MenuBuilder.Callback (outside code, short name k.i_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package k;

public interface i_2 {
    /** A menu item was picked; and the menu changed mode. */
    default boolean o(k_2 menu, android.view.MenuItem item) {
        return false;
    }

    default void q(k_2 menu) {
    }
}
