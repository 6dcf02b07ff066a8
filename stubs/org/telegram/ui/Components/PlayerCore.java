// Stand-in for the messenger client's VideoPlayer (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package org.telegram.ui.Components;

public class PlayerCore {
    public boolean playing;

    public boolean isPlaying() {
        return playing;
    }
}
