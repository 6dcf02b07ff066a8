// Stand-in for the messenger client's UsernameEditor (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class UsernameEditor {

    public boolean checking;
    public State state = new State();

    public static class State {
        public String checkedUsername;
    }
    public static void publish(app.stories.UsernameEditor p0) {}
}
