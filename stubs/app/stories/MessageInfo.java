// Stand-in for the messenger client's MessageInfo (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class MessageInfo {

    public long peerId;
    public int messageId;
}
