// Stand-in for the messenger client's schedule picker callback (named SeekChangeListener in the commit) (outside code, as the commit names it): told the picked values.
package org.telegram.ui.Components;

public interface SeekChangeListener {
    void onSeekChanged(int pos, int m, boolean fromUi);
}
