// Stand-in for the media player library (outside code, renamed in the commit)'s Timeline: a list of windows; next/previous index by repeat mode (0 off, 1 one, 2 all).
package app.media;

import java.util.ArrayList;

public class Timeline {
    public final ArrayList<Window> windows = new ArrayList<>();

    public boolean isEmpty() {
        return windows.isEmpty();
    }

    public Window getWindow(int index, Window window, long defaultPositionProjectionUs) {
        window.copyFrom(windows.get(index));
        return window;
    }

    public int getNextWindowIndex(int index, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return index;
        }
        if (index < windows.size() - 1) {
            return index + 1;
        }
        return repeatMode == 2 ? 0 : -1;
    }

    public int getPreviousWindowIndex(int index, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return index;
        }
        if (index > 0) {
            return index - 1;
        }
        return repeatMode == 2 ? windows.size() - 1 : -1;
    }
}
