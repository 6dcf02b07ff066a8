// Stand-in for the messenger client's AudioBlockView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.article;

public class AudioBlockView {
    /** The audio message the block plays (or null). */
    public org.telegram.messenger.MessageObject messageObject;
}
