// Stand-in for the messenger client's CreatorTask (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class CreatorTask {

    public CreatorTask(app.storycreator.StoryCreatorSheet p0, int p1) {
    }
}
