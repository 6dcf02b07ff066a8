// Stand-in for the messenger client's GroupCallHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class GroupCallHolder {

    public long peerId;

    public void openProfile(Object p0) {}
}
