// Stand-in for the media player library (outside code, renamed in the commit): the player's analytics dispatcher.
package app.dispatch;

import media.video.VideoEventHandler;

public class Dispatcher implements VideoEventHandler {
    public DispatchCore core = new DispatchCore();
}
