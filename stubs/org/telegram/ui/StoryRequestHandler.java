// Stand-in for the messenger client's StoryRequestHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class StoryRequestHandler {

    public StoryRequestHandler(Object p0, Object p1, Object p2, Object p3, int p4) {
    }
}
