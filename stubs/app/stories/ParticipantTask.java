// Stand-in for the messenger client's ParticipantTask (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class ParticipantTask {

    public PlayerHost playerHost;

    public static class PlayerHost {
        public Object controller;
    }
}
