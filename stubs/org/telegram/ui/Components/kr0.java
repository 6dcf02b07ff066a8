// Stand-in for the messenger client's tab/mode switch delegate (short name kr0).
package org.telegram.ui.Components;

public interface kr0 {
    default boolean Y(int id) {
        return false;
    }

    default void b(int mode) {
    }
}
