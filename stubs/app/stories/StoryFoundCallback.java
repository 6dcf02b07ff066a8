// Stand-in for the messenger client's StoryFoundCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class StoryFoundCallback implements Runnable {

    @Override
    public void run() {}
}
