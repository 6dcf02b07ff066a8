// Stand-in for the messenger client's StoryHostListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class StoryHostListener {

    public StoryHostListener(int p0, app.stories.ChatActivityView p1, app.storycreator.StoryCreatorSheet p2) {
    }
}
