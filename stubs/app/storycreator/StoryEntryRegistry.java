// Stand-in for the messenger client's StoryEntryRegistry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class StoryEntryRegistry {

    public static void register(int p0, app.storycreator.VideoStoryRequest p1) {}
}
