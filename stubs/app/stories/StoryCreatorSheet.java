// Stand-in for the messenger client's story creator sheet (app.stories.StoryCreatorSheet) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class StoryCreatorSheet {
    public int buttonUpdates;

    public void updateButtons() {
        buttonUpdates++;
    }
}
