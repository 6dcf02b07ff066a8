// Stand-in for a messenger client view that loads and shows a media file (outside code).
package org.telegram.ui.Components;

public class MediaLoadingView {
    public Object photo;
    public Object document;
    public Object webFile;
    public int loadState;
    public boolean loadFinished;
    public boolean loading;
    public boolean cancelled;
    public boolean reloadRequested;
    public Object currentSource;
    public Object[] sources = new Object[1];
    public int reloads;
    public int stateUpdates;

    public void reload(boolean force) {
        reloads++;
        reloadRequested = false;
    }

    public void updateState() {
        stateUpdates++;
    }

    public void checkVisibility() {
    }
}
