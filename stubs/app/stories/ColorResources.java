// Stand-in for the messenger client's ColorResources (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class ColorResources {

    public int getColor(int p0) { return 0; }
}
