// Stand-in for the media player library (outside code, renamed in the commit): the player's analytics core.
package app.dispatch;

import media.analytics.Session;

public class DispatchCore {
    public Session session = new Session();
    public Object pending;
}
