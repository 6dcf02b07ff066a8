// Stand-in for the messenger client's StoryPrivacyParams (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class StoryPrivacyParams {

    public Long peerId;
    public boolean openMessage;
    public Integer messageId;
}
