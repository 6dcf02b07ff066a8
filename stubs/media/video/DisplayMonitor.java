// Stand-in for the media player library (outside code, renamed in the commit): watches the display's refresh rate.
package media.video;

public class DisplayMonitor {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
