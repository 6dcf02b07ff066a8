// Stand-in for the messenger client's crop view listener (short name yb0).
package org.telegram.ui.Components;

public interface yb0 {
    default void D(boolean enabled) {
    }

    default void J() {
    }

    default void g() {
    }

    default void k(boolean locked) {
    }
}
