// Stand-in for the messenger client's Theme.ResourcesProvider (outside code, short name h6_2):
// a per-screen colour source; M0(key) is the colour, b() tells whether it is dark.
package org.telegram.ui.ActionBar;

public interface h6_2 {
    default int M0(int key) {
        return Theme.getColor(key);
    }

    default boolean b() {
        return false;
    }
}
