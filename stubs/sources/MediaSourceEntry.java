// Stand-in for the messenger client's MediaSourceEntry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package sources;

public class MediaSourceEntry {

    public boolean source;
}
