// Stand-in for the messenger client's SeekListener (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public interface SeekListener {
    default void onSeekPreview(float position) {
    }

    default void onSeek(float position) {
    }
}
