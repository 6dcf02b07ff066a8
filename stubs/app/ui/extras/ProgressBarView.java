// Stand-in for a progress bar of the messenger client (outside code, renamed in the commit).
package app.ui.extras;

public class ProgressBarView {
    public float progress;
    public boolean active;
    public int updates;

    public void update() {
        updates++;
    }
}
